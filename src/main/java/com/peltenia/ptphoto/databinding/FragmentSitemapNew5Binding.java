/*
 * Turns the fragment_sitemap_new5 layout into one object that holds its root and sixteen typed
 * child views, so callers look each view up once. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates the layout, optionally adds it to the
 * parent and hands the root to bind. bind finds every child in a fixed order, then either builds
 * the instance through the private constructor or throws naming the first absent id. All fields
 * are final and set only by the constructor.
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

public final class FragmentSitemapNew5Binding implements ViewBinding {
  /**
   * Root of the inflated layout; private and reached through getRoot, typed LinearLayout because
   * bind casts the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView searchLayout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView locationButton;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView humidityText;

  @NonNull
  public final TextView windText;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView permissionLayout;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final TextView permissionButton;

  @NonNull
  public final RecyclerView stationRecyclerView;

  private FragmentSitemapNew5Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull TextView searchLayout, @NonNull TextView locationText, @NonNull TextView locationButton, @NonNull TextView refreshButton, @NonNull ImageView weatherIcon, @NonNull TextView temperatureText, @NonNull TextView humidityText, @NonNull TextView windText, @NonNull FrameLayout mapContainer, @NonNull TextureMapView mapView, @NonNull TextView permissionLayout, @NonNull LinearLayout tipLayout, @NonNull ImageView tipIcon, @NonNull TextView permissionButton, @NonNull RecyclerView stationRecyclerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.searchLayout = searchLayout;
    this.locationText = locationText;
    this.locationButton = locationButton;
    this.refreshButton = refreshButton;
    this.weatherIcon = weatherIcon;
    this.temperatureText = temperatureText;
    this.humidityText = humidityText;
    this.windText = windText;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.permissionLayout = permissionLayout;
    this.tipLayout = tipLayout;
    this.tipIcon = tipIcon;
    this.permissionButton = permissionButton;
    this.stationRecyclerView = stationRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitemapNew5Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitemapNew5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true: the parent still supplies
    // layout parameters, and the explicit addView below does the attaching, so the view handed to
    // bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_sitemap_new5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitemapNew5Binding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below with id still set
    // to the resource that was not found; success leaves the block only through its return.
    missingId: {
      // id is assigned before every lookup so it always names the view just searched for. Example:
      // if header_layout is found but search_layout is not, id holds R.id.search_layout when break
      // runs, the exception names it, and the ids after it are never searched.
      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      TextView searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.location_button;
      TextView locationButton = rootView.findViewById(id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      TextView refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.temperature_text;
      TextView temperatureText = rootView.findViewById(id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.humidity_text;
      TextView humidityText = rootView.findViewById(id);
      if (humidityText == null) {
        break missingId;
      }

      id = R.id.wind_text;
      TextView windText = rootView.findViewById(id);
      if (windText == null) {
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

      id = R.id.permission_layout;
      TextView permissionLayout = rootView.findViewById(id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tip_icon;
      ImageView tipIcon = rootView.findViewById(id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.permission_button;
      TextView permissionButton = rootView.findViewById(id);
      if (permissionButton == null) {
        break missingId;
      }

      id = R.id.station_recycler_view;
      RecyclerView stationRecyclerView = rootView.findViewById(id);
      if (stationRecyclerView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentSitemapNew5Binding((LinearLayout) rootView, headerLayout, searchLayout, locationText, locationButton, refreshButton, weatherIcon, temperatureText, humidityText, windText, mapContainer, mapView, permissionLayout, tipLayout, tipIcon, permissionButton, stationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder result followed by the full resource name; no binding is
    // returned, so a caller never receives a partly filled instance.
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
