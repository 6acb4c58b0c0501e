/*
 * Inflates the activity_bus_line_search_line_detail layout and holds typed references to its eight
 * child views under a LinearLayout root. bind looks up ids in the order o, t, p, q, r, s, u, v,
 * not in field order. That order decides which id is named when several are missing. The
 * constructor runs only after all eight are found.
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
import androidx.viewbinding.ViewBinding;
import com.baidu.mapapi.map.MapView;
import com.google.android.flexbox.FlexboxLayout;
import com.xzy.tqgjz.R;

public final class ActivityBusLineSearchLineDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout o;

  @NonNull
  public final MapView t;

  @NonNull
  public final TextView p;

  @NonNull
  public final FlexboxLayout q;

  @NonNull
  public final ImageView r;

  @NonNull
  public final LinearLayout s;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  private ActivityBusLineSearchLineDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout o, @NonNull MapView t, @NonNull TextView p, @NonNull FlexboxLayout q, @NonNull ImageView r, @NonNull LinearLayout s, @NonNull TextView u, @NonNull TextView v) {
    this.rootView = rootView;
    this.o = o;
    this.t = t;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.u = u;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineSearchLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusLineSearchLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind casts to
    // LinearLayout; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_bus_line_search_line_detail, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusLineSearchLineDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // id is updated before every lookup, so after a break it holds the id that was not found, and
    // no later lookup runs.
    missingId: {
      id = R.id.o;
      FrameLayout o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      // This is the second lookup, though its field is declared second as well; a view of a class
      // other than MapView under this id throws ClassCastException.
      id = R.id.t;
      MapView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      FlexboxLayout q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      ImageView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      LinearLayout s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityBusLineSearchLineDetailBinding((LinearLayout) rootView, o, t, p, q, r, s, u, v);
    }
    // The thrown message is the StringDecoder result followed by the full resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
