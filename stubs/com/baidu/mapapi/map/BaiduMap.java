// Stand-in for the Baidu map SDK (not served): the map of a MapView, a holder of what the code sets (overlays,
// camera, "my location" data, listeners). There is no renderer: the loaded/rendered callbacks are called at once.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class BaiduMap {
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus.Builder().target(new LatLng(0, 0)).build();
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private boolean myLocationEnabled;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private OnMapDrawFrameCallback onMapDrawFrameCallback;

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay(this);
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void clear() {
        overlays.clear();
    }

    public MapStatus getMapStatus() { return mapStatus; }

    /**
     * Applies the update at once and calls no OnMapStatusChangeListener. The SDK reports status
     * changes to that listener.
     */
    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) mapStatus = update.apply(mapStatus);
    }

    /**
     * Nothing animates here: the status jumps as in setMapStatus, whereas the SDK moves the camera
     * over time.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MyLocationData getLocationData() { return myLocationData; }
    public void setMyLocationData(MyLocationData data) { this.myLocationData = data; }

    public MyLocationConfiguration getLocationConfiguration() { return myLocationConfiguration; }
    public void setMyLocationConfiguration(MyLocationConfiguration configuration) { this.myLocationConfiguration = configuration; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean enabled) { this.myLocationEnabled = enabled; }

    public OnMarkerClickListener getOnMarkerClickListener() { return onMarkerClickListener; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { this.onMarkerClickListener = listener; }

    public OnMapStatusChangeListener getOnMapStatusChangeListener() { return onMapStatusChangeListener; }
    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) { this.onMapStatusChangeListener = listener; }

    /**
     * The callback is kept but never called, since nothing is drawn. The SDK calls it for each
     * drawn frame.
     */
    public void setOnMapDrawFrameCallback(OnMapDrawFrameCallback callback) { this.onMapDrawFrameCallback = callback; }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) callback.onMapLoaded();
    }

    public void setOnMapRenderCallbadk(OnMapRenderCallback callback) {
        if (callback != null) callback.onMapRenderFinished();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapRenderCallback {
        void onMapRenderFinished();
    }

    public interface OnMapDrawFrameCallback {
        default void onMapDrawFrame(GL10 gl, MapStatus status) {
        }

        default void onMapDrawFrame(MapStatus status) {
        }
    }

    public interface OnMapStatusChangeListener {
        default void onMapStatusChangeStart(MapStatus status) {
        }

        default void onMapStatusChangeStart(MapStatus status, int reason) {
        }

        default void onMapStatusChange(MapStatus status) {
        }

        default void onMapStatusChangeFinish(MapStatus status) {
        }
    }
}
