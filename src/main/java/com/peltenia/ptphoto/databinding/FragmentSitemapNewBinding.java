/*
 * Binds the fragment_sitemap_new layout to an object holding its root and thirteen typed child
 * views, among them a TextureMapView, a FrameLayout and a RecyclerView. Callers inflate through
 * either overload or pass an existing root to bind. bind checks every child in a fixed order, then
 * builds the instance through the private constructor or throws with the first missing id's name.
 * The fields are final and never reassigned.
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

public final class FragmentSitemapNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView v;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final LinearLayout mapUnavailableLayout;

  @NonNull
  public final TextView s;

  @NonNull
  public final ImageView t;

  @NonNull
  public final LinearLayout w;

  @NonNull
  public final TextView openPermissionButton;

  @NonNull
  public final LinearLayout q;

  @NonNull
  public final ImageView bottomPanelIcon;

  @NonNull
  public final RecyclerView rvStations;

  /**
   * Mixes single-letter and descriptive parameter names; only position links each argument to its
   * field, so the call in bind must list them in this order.
   */
  private FragmentSitemapNewBinding(@NonNull LinearLayout rootView, @NonNull TextView p, @NonNull TextView y, @NonNull TextView v, @NonNull FrameLayout mapContainer, @NonNull TextureMapView mapView, @NonNull LinearLayout mapUnavailableLayout, @NonNull TextView s, @NonNull ImageView t, @NonNull LinearLayout w, @NonNull TextView openPermissionButton, @NonNull LinearLayout q, @NonNull ImageView bottomPanelIcon, @NonNull RecyclerView rvStations) {
    this.rootView = rootView;
    this.p = p;
    this.y = y;
    this.v = v;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.mapUnavailableLayout = mapUnavailableLayout;
    this.s = s;
    this.t = t;
    this.w = w;
    this.openPermissionButton = openPermissionButton;
    this.q = q;
    this.bottomPanelIcon = bottomPanelIcon;
    this.rvStations = rvStations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitemapNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Only this overload takes a parent; it is also what the one-argument form calls with null and
   * false.
   */
  @NonNull
  public static FragmentSitemapNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but attaching waits for the addView
    // step so the inflater returns the new root.
    View root = inflater.inflate(R.layout.fragment_sitemap_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitemapNewBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The search starts here and proceeds top to bottom. Example: if map_view is the only absent
      // id, p, y, v and map_container are found, id becomes R.id.map_view, and the break skips the
      // remaining eight lookups.
      id = R.id.p;
      TextView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.y;
      TextView y = rootView.findViewById(id);
      if (y == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = rootView.findViewById(id);
      if (v == null) {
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

      id = R.id.s;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      ImageView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.w;
      LinearLayout w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      id = R.id.open_permission_button;
      TextView openPermissionButton = rootView.findViewById(id);
      if (openPermissionButton == null) {
        break missingId;
      }

      id = R.id.q;
      LinearLayout q = rootView.findViewById(id);
      if (q == null) {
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

      // Every argument here is non-null; the root cast requires the layout's top-level view to be
      // a LinearLayout.
      return new FragmentSitemapNewBinding((LinearLayout) rootView, p, y, v, mapContainer, mapView, mapUnavailableLayout, s, t, w, openPermissionButton, q, bottomPanelIcon, rvStations);
    }
    // Resolves the id left by the break into its full resource name, so the message points to the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; no partial binding escapes.
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
