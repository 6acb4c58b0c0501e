/*
 * Binds the fragment_sitemap_new3 layout, rooted at a LinearLayout, to 13 typed fields. These
 * include a TextureMapView from the map SDK, a FrameLayout and a RecyclerView. inflate inflates
 * that layout and passes the root to bind. bind resolves each id in field order and either returns
 * a fully populated binding or throws, naming the first id not found. Field types come from the
 * lookups, not from the name prefixes: some ll, iv and btn fields hold other widget types.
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

public final class FragmentSitemapNew3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearchBusLine;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final FrameLayout flMapContainer;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView btnSearchNearby;

  @NonNull
  public final ImageView btnToggleExpand;

  /**
   * Holds a LinearLayout, not a button widget. Click handling on it needs only View methods.
   */
  @NonNull
  public final LinearLayout btnEnableLocation;

  /**
   * A TextView despite the ll prefix. bind looks it up as TextView.
   */
  @NonNull
  public final TextView llLocationPermission;

  /**
   * A LinearLayout despite the iv prefix.
   */
  @NonNull
  public final LinearLayout ivClose;

  @NonNull
  public final ImageView ivGuide;

  /**
   * No adapter or layout manager is set here. The list shows nothing until the caller attaches
   * both.
   */
  @NonNull
  public final RecyclerView rvStations;

  /**
   * Argument order must match bind's call. Several neighbours share the TextView type, so a swap
   * would still compile.
   */
  private FragmentSitemapNew3Binding(@NonNull LinearLayout rootView, @NonNull TextView btnSearchBusLine, @NonNull TextView tvCity, @NonNull TextView tvCollect, @NonNull TextView tvReport, @NonNull FrameLayout flMapContainer, @NonNull TextureMapView mapView, @NonNull TextView btnSearchNearby, @NonNull ImageView btnToggleExpand, @NonNull LinearLayout btnEnableLocation, @NonNull TextView llLocationPermission, @NonNull LinearLayout ivClose, @NonNull ImageView ivGuide, @NonNull RecyclerView rvStations) {
    this.rootView = rootView;
    this.btnSearchBusLine = btnSearchBusLine;
    this.tvCity = tvCity;
    this.tvCollect = tvCollect;
    this.tvReport = tvReport;
    this.flMapContainer = flMapContainer;
    this.mapView = mapView;
    this.btnSearchNearby = btnSearchNearby;
    this.btnToggleExpand = btnToggleExpand;
    this.btnEnableLocation = btnEnableLocation;
    this.llLocationPermission = llLocationPermission;
    this.ivClose = ivClose;
    this.ivGuide = ivGuide;
    this.rvStations = rvStations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitemapNew3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root returns detached and its XML layout_ attributes get no LayoutParams
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitemapNew3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams. Passing false keeps the result as the inflated root,
    // which bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_sitemap_new3, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitemapNew3Binding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Example: if ll_location_permission is missing, the nine lookups before it succeed, id stays
    // R.id.ll_location_permission, and the error reports that id.
    missingId: {
      id = R.id.btn_search_bus_line;
      TextView btnSearchBusLine = rootView.findViewById(id);
      if (btnSearchBusLine == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.fl_map_container;
      FrameLayout flMapContainer = rootView.findViewById(id);
      if (flMapContainer == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.btn_search_nearby;
      TextView btnSearchNearby = rootView.findViewById(id);
      if (btnSearchNearby == null) {
        break missingId;
      }

      id = R.id.btn_toggle_expand;
      ImageView btnToggleExpand = rootView.findViewById(id);
      if (btnToggleExpand == null) {
        break missingId;
      }

      id = R.id.btn_enable_location;
      LinearLayout btnEnableLocation = rootView.findViewById(id);
      if (btnEnableLocation == null) {
        break missingId;
      }

      id = R.id.ll_location_permission;
      TextView llLocationPermission = rootView.findViewById(id);
      if (llLocationPermission == null) {
        break missingId;
      }

      id = R.id.iv_close;
      LinearLayout ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.rv_stations;
      RecyclerView rvStations = rootView.findViewById(id);
      if (rvStations == null) {
        break missingId;
      }

      // Reached only after all 13 lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentSitemapNew3Binding((LinearLayout) rootView, btnSearchBusLine, tvCity, tvCollect, tvReport, flMapContainer, mapView, btnSearchNearby, btnToggleExpand, btnEnableLocation, llLocationPermission, ivClose, ivGuide, rvStations);
    }
    // Turns the failing numeric id into its readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
