/*
 * Binds the fragment_sitemap_new1 layout, rooted at a LinearLayout, to 13 typed fields. These
 * include a TextureMapView from the map SDK, a FrameLayout and a RecyclerView. Both inflate
 * overloads inflate that layout and delegate to bind, which looks up every id in field order and
 * throws, naming the first id it cannot find. A returned binding therefore has every field set,
 * and it adds no listeners, adapters or state of its own.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.baidu.mapapi.map.TextureMapView;
import com.xzy.tqgjz.R;

public final class FragmentSitemapNew1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchBar;

  @NonNull
  public final TextView citySelect;

  @NonNull
  public final TextView districtText;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Looked up from the root like every other field, not from mapContainer. findViewById searches
   * the whole subtree, so bind succeeds wherever the map view sits under the root.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final LinearLayout mapUnavailableLayout;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final ImageView expandToggle;

  @NonNull
  public final LinearLayout locationPermissionTip;

  @NonNull
  public final TextView openPermissionButton;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final ImageView bottomPanelIcon;

  /**
   * The binding sets no adapter or layout manager, and a RecyclerView shows no items until the
   * caller supplies both.
   */
  @NonNull
  public final RecyclerView rvStations;

  /**
   * Stores the views in the order bind resolved them and makes no checks here.
   */
  private FragmentSitemapNew1Binding(@NonNull LinearLayout rootView, @NonNull TextView searchBar, @NonNull TextView citySelect, @NonNull TextView districtText, @NonNull FrameLayout mapContainer, @NonNull TextureMapView mapView, @NonNull LinearLayout mapUnavailableLayout, @NonNull TextView refreshButton, @NonNull ImageView expandToggle, @NonNull LinearLayout locationPermissionTip, @NonNull TextView openPermissionButton, @NonNull LinearLayout bottomPanel, @NonNull ImageView bottomPanelIcon, @NonNull RecyclerView rvStations) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.citySelect = citySelect;
    this.districtText = districtText;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.mapUnavailableLayout = mapUnavailableLayout;
    this.refreshButton = refreshButton;
    this.expandToggle = expandToggle;
    this.locationPermissionTip = locationPermissionTip;
    this.openPermissionButton = openPermissionButton;
    this.bottomPanel = bottomPanel;
    this.bottomPanelIcon = bottomPanelIcon;
    this.rvStations = rvStations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitemapNew1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root, so its layout_ attributes
    // from the XML are dropped until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitemapNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams. Passing false keeps the return value as the
    // inflated root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_sitemap_new1, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitemapNew1Binding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Example: if refresh_button is missing, the six lookups before it succeed, id stays
    // R.id.refresh_button, and the error names that id rather than any later one.
    missingId: {
      id = R.id.search_bar;
      TextView searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.city_select;
      TextView citySelect = rootView.findViewById(id);
      if (citySelect == null) {
        break missingId;
      }

      id = R.id.district_text;
      TextView districtText = rootView.findViewById(id);
      if (districtText == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.map_unavailable_layout;
      LinearLayout mapUnavailableLayout = rootView.findViewById(id);
      if (mapUnavailableLayout == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      TextView refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.expand_toggle;
      ImageView expandToggle = rootView.findViewById(id);
      if (expandToggle == null) {
        break missingId;
      }

      id = R.id.location_permission_tip;
      LinearLayout locationPermissionTip = rootView.findViewById(id);
      if (locationPermissionTip == null) {
        break missingId;
      }

      id = R.id.open_permission_button;
      TextView openPermissionButton = rootView.findViewById(id);
      if (openPermissionButton == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.bottom_panel_icon;
      ImageView bottomPanelIcon = rootView.findViewById(id);
      if (bottomPanelIcon == null) {
        break missingId;
      }

      id = R.id.rv_stations;
      RecyclerView rvStations = rootView.findViewById(id);
      if (rvStations == null) {
        break missingId;
      }

      // All 13 views were found. The cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentSitemapNew1Binding((LinearLayout) rootView, searchBar, citySelect, districtText, mapContainer, mapView, mapUnavailableLayout, refreshButton, expandToggle, locationPermissionTip, openPermissionButton, bottomPanel, bottomPanelIcon, rvStations);
    }
    // Converts the failing id into its full resource name for the error text, which ends with that
    // name after the StringDecoder prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
