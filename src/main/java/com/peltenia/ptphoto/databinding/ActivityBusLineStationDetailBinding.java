/*
 * Inflates the activity_bus_line_station_detail layout and holds references to seven child views
 * under a LinearLayout root. bind resolves them in declaration order. It passes them to the
 * private constructor only when every lookup succeeds. The first missing id is reported through a
 * NullPointerException.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.baidu.mapapi.map.MapView;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.xzy.tqgjz.R;

public final class ActivityBusLineStationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View o;

  @NonNull
  public final View p;

  @NonNull
  public final View q;

  @NonNull
  public final ShapeRecyclerView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final MapView u;

  private ActivityBusLineStationDetailBinding(@NonNull LinearLayout rootView, @NonNull View o, @NonNull View p, @NonNull View q, @NonNull ShapeRecyclerView r, @NonNull TextView s, @NonNull TextView t, @NonNull MapView u) {
    this.rootView = rootView;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusLineStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; the parent
    // is only used for layout params.
    View root = inflater.inflate(R.layout.activity_bus_line_station_detail, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusLineStationDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.o;
      // Typed as plain View, so these first three ids accept any view class and can only fail by
      // being absent, never by ClassCastException.
      View o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      // The assignment casts to ShapeRecyclerView, so a plain RecyclerView under this id throws
      // ClassCastException rather than breaking out.
      ShapeRecyclerView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.u;
      MapView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the inflated root is a LinearLayout.
      return new ActivityBusLineStationDetailBinding((LinearLayout) rootView, o, p, q, r, s, t, u);
    }
    // At this point id holds the first id whose lookup returned null, so its resource name
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
