/*
 * Binds the fragment_sitemap layout, whose root is a FrameLayout, to three typed fields: a
 * com.baidu.mapapi MapView, a LinearLayout and a TextView. inflate inflates that layout and hands
 * the root to bind. bind resolves the three ids in order and throws on the first missing one, so a
 * binding always holds all three.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.baidu.mapapi.map.MapView;
import com.xzy.tqgjz.R;

public final class FragmentSitemapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout noPermissionView;

  @NonNull
  public final TextView tvOpenPermission;

  private FragmentSitemapBinding(@NonNull FrameLayout rootView, @NonNull MapView mapView, @NonNull LinearLayout noPermissionView, @NonNull TextView tvOpenPermission) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.noPermissionView = noPermissionView;
    this.tvOpenPermission = tvOpenPermission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitemapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitemapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout root, then
    // attaches by hand when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sitemap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitemapBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Example: if no_permission_view is missing, map_view is found, id stays
    // R.id.no_permission_view, and the break skips the constructor.
    missingId: {
      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.no_permission_view;
      LinearLayout noPermissionView = rootView.findViewById(id);
      if (noPermissionView == null) {
        break missingId;
      }

      id = R.id.tv_open_permission;
      TextView tvOpenPermission = rootView.findViewById(id);
      if (tvOpenPermission == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentSitemapBinding((FrameLayout) rootView, mapView, noPermissionView, tvOpenPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
