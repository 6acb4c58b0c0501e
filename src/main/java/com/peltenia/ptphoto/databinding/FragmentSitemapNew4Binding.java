/*
 * Binds the fragment_sitemap_new4 layout, rooted at a LinearLayout, to 21 typed fields. Their
 * types are TextViews, ImageViews, a LinearLayout, FrameLayouts, two plain Views, two
 * RecyclerViews and a TextureMapView from the map SDK. inflate inflates that layout and gives the
 * root to bind, which resolves all 21 ids in field order and throws at the first missing one. A
 * returned binding has every field set and holds no other state; all visibility and content
 * changes are left to the caller.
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

public final class FragmentSitemapNew4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topActionView;

  @NonNull
  public final TextView searchEntryView;

  @NonNull
  public final TextView districtText;

  @NonNull
  public final TextView weatherText;

  @NonNull
  public final TextView relocateView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextureMapView mapView;

  /**
   * mapTipLayout, permissionTipLayout, locationRequestLayout and emptyHistoryLayout are TextViews
   * despite their names. bind looks up each as a TextView.
   */
  @NonNull
  public final TextView mapTipLayout;

  @NonNull
  public final TextView permissionTipLayout;

  @NonNull
  public final LinearLayout locationHintLayout;

  @NonNull
  public final ImageView locationHintIcon;

  @NonNull
  public final TextView locationRequestLayout;

  @NonNull
  public final TextView stationTab;

  /**
   * Plain View, as is historyTabIndicator. Only View methods such as setVisibility or
   * setBackground apply without a cast.
   */
  @NonNull
  public final View stationTabIndicator;

  @NonNull
  public final TextView historyTab;

  @NonNull
  public final View historyTabIndicator;

  @NonNull
  public final FrameLayout stationListLayout;

  /**
   * Neither RecyclerView gets an adapter or layout manager here. Each shows nothing until the
   * caller sets both.
   */
  @NonNull
  public final RecyclerView stationRecyclerView;

  @NonNull
  public final FrameLayout historyLayout;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final TextView emptyHistoryLayout;

  /**
   * Assigns all 21 views with no checks. bind's argument list must follow this parameter order,
   * and many neighbours are TextViews, so a swapped pair would still compile.
   */
  private FragmentSitemapNew4Binding(@NonNull LinearLayout rootView, @NonNull ImageView topActionView, @NonNull TextView searchEntryView, @NonNull TextView districtText, @NonNull TextView weatherText, @NonNull TextView relocateView, @NonNull FrameLayout mapContainer, @NonNull TextureMapView mapView, @NonNull TextView mapTipLayout, @NonNull TextView permissionTipLayout, @NonNull LinearLayout locationHintLayout, @NonNull ImageView locationHintIcon, @NonNull TextView locationRequestLayout, @NonNull TextView stationTab, @NonNull View stationTabIndicator, @NonNull TextView historyTab, @NonNull View historyTabIndicator, @NonNull FrameLayout stationListLayout, @NonNull RecyclerView stationRecyclerView, @NonNull FrameLayout historyLayout, @NonNull RecyclerView historyRecyclerView, @NonNull TextView emptyHistoryLayout) {
    this.rootView = rootView;
    this.topActionView = topActionView;
    this.searchEntryView = searchEntryView;
    this.districtText = districtText;
    this.weatherText = weatherText;
    this.relocateView = relocateView;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.mapTipLayout = mapTipLayout;
    this.permissionTipLayout = permissionTipLayout;
    this.locationHintLayout = locationHintLayout;
    this.locationHintIcon = locationHintIcon;
    this.locationRequestLayout = locationRequestLayout;
    this.stationTab = stationTab;
    this.stationTabIndicator = stationTabIndicator;
    this.historyTab = historyTab;
    this.historyTabIndicator = historyTabIndicator;
    this.stationListLayout = stationListLayout;
    this.stationRecyclerView = stationRecyclerView;
    this.historyLayout = historyLayout;
    this.historyRecyclerView = historyRecyclerView;
    this.emptyHistoryLayout = emptyHistoryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitemapNew4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no LayoutParams for the root, and the caller must
    // attach the detached view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitemapNew4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, not parent, so bind receives the
    // LinearLayout it casts. parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_sitemap_new4, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitemapNew4Binding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Example: if station_tab is missing, the 12 lookups before it succeed, id stays
    // R.id.station_tab, and the views after it, such as history_tab, are never searched for.
    missingId: {
      id = R.id.top_action_view;
      ImageView topActionView = rootView.findViewById(id);
      if (topActionView == null) {
        break missingId;
      }

      id = R.id.search_entry_view;
      TextView searchEntryView = rootView.findViewById(id);
      if (searchEntryView == null) {
        break missingId;
      }

      id = R.id.district_text;
      TextView districtText = rootView.findViewById(id);
      if (districtText == null) {
        break missingId;
      }

      id = R.id.weather_text;
      TextView weatherText = rootView.findViewById(id);
      if (weatherText == null) {
        break missingId;
      }

      id = R.id.relocate_view;
      TextView relocateView = rootView.findViewById(id);
      if (relocateView == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView, so the map view is found whether or
      // not it sits inside mapContainer.
      id = R.id.map_view;
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.map_tip_layout;
      TextView mapTipLayout = rootView.findViewById(id);
      if (mapTipLayout == null) {
        break missingId;
      }

      id = R.id.permission_tip_layout;
      TextView permissionTipLayout = rootView.findViewById(id);
      if (permissionTipLayout == null) {
        break missingId;
      }

      id = R.id.location_hint_layout;
      LinearLayout locationHintLayout = rootView.findViewById(id);
      if (locationHintLayout == null) {
        break missingId;
      }

      id = R.id.location_hint_icon;
      ImageView locationHintIcon = rootView.findViewById(id);
      if (locationHintIcon == null) {
        break missingId;
      }

      id = R.id.location_request_layout;
      TextView locationRequestLayout = rootView.findViewById(id);
      if (locationRequestLayout == null) {
        break missingId;
      }

      id = R.id.station_tab;
      TextView stationTab = rootView.findViewById(id);
      if (stationTab == null) {
        break missingId;
      }

      id = R.id.station_tab_indicator;
      View stationTabIndicator = rootView.findViewById(id);
      if (stationTabIndicator == null) {
        break missingId;
      }

      id = R.id.history_tab;
      TextView historyTab = rootView.findViewById(id);
      if (historyTab == null) {
        break missingId;
      }

      id = R.id.history_tab_indicator;
      View historyTabIndicator = rootView.findViewById(id);
      if (historyTabIndicator == null) {
        break missingId;
      }

      id = R.id.station_list_layout;
      FrameLayout stationListLayout = rootView.findViewById(id);
      if (stationListLayout == null) {
        break missingId;
      }

      id = R.id.station_recycler_view;
      RecyclerView stationRecyclerView = rootView.findViewById(id);
      if (stationRecyclerView == null) {
        break missingId;
      }

      id = R.id.history_layout;
      FrameLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.history_recycler_view;
      RecyclerView historyRecyclerView = rootView.findViewById(id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_history_layout;
      TextView emptyHistoryLayout = rootView.findViewById(id);
      if (emptyHistoryLayout == null) {
        break missingId;
      }

      // Reached only when all 21 views were found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentSitemapNew4Binding((LinearLayout) rootView, topActionView, searchEntryView, districtText, weatherText, relocateView, mapContainer, mapView, mapTipLayout, permissionTipLayout, locationHintLayout, locationHintIcon, locationRequestLayout, stationTab, stationTabIndicator, historyTab, historyTabIndicator, stationListLayout, stationRecyclerView, historyLayout, historyRecyclerView, emptyHistoryLayout);
    }
    // Converts the id left by the failed lookup into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name after the StringDecoder prefix. The
    // NullPointerException marks a required view as absent.
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
