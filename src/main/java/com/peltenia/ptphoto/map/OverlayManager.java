/*
 * Base for drawing a batch of overlays on a Baidu map. Subclasses supply OverlayOptions;
 * drawOverlays removes whatever this manager drew before, adds the new batch, and keeps each
 * returned Overlay so it can be removed later. zoomToFit then frames the markers among those
 * overlays. The options and overlay lists change together, and clearOverlays empties both. The
 * class declares the marker and polyline click listener interfaces but does not register itself
 * with the map.
 */
package com.peltenia.ptphoto.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener,
        BaiduMap.OnPolylineClickListener {

    /**
     * With a null map, every drawing method returns without doing anything.
     */
    BaiduMap map = null;

    private List<OverlayOptions> optionsList = null;

    List<Overlay> overlays = null;

    public OverlayManager(BaiduMap baiduMap) {
        map = baiduMap;
        optionsList = new ArrayList<>();
        // Field initialisers run before this body, so overlays is null here and the list is always
        // created.
        if (overlays == null) {
            overlays = new ArrayList<>();
        }
    }

    public abstract List<OverlayOptions> buildOverlayOptions();

    public final void drawOverlays() {
        if (map == null) {
            return;
        }
        // Clearing first makes repeated calls replace the previous overlays instead of stacking
        // them; a null batch from the subclass draws nothing.
        clearOverlays();
        List<OverlayOptions> overlayOptionses = buildOverlayOptions();
        if (overlayOptionses != null) {
            optionsList.addAll(overlayOptionses);
        }
        for (OverlayOptions option : optionsList) {
            // The Overlay returned by the map is kept, because it is the handle that clearOverlays
            // uses for removal.
            overlays.add(map.addOverlay(option));
        }
    }

    public final void clearOverlays() {
        if (map == null) {
            return;
        }
        // Only overlays added by this manager are removed; other map content stays in place.
        for (Overlay marker : overlays) {
            marker.remove();
        }
        optionsList.clear();
        overlays.clear();
    }

    public void zoomToFit() {
        if (map == null) {
            return;
        }
        if (overlays.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Overlay overlay : overlays) {
                // Only markers add points to the bounds, so polylines do not affect the framing.
                if (overlay instanceof Marker) {
                    builder.include(((Marker) overlay).getPosition());
                }
            }
            MapStatus mapStatus = map.getMapStatus();
            if (mapStatus != null) {
                // Each window dimension is reduced by 200 to leave a margin; for example, a window
                // 1080 wide fits the bounds into 880.
                int width = mapStatus.winRound.right - map.getMapStatus().winRound.left - 200;
                int height = mapStatus.winRound.bottom - map.getMapStatus().winRound.top - 200;
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build(),
                        width, height);
                map.setMapStatus(update);
            }
        }
    }

}
