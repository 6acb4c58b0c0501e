/*
 * Inflates the activity_local layout and holds typed references to eight child views under a
 * LinearLayout root. bind searches ids in the order q, r, p, o, v, u, s, t, which differs from
 * alphabetical order. That order decides which id is reported first. The private constructor
 * receives the views only when every lookup found one.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class ActivityLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView p;

  @NonNull
  public final LinearLayout o;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView u;

  @NonNull
  public final RecyclerView s;

  @NonNull
  public final RecyclerView t;

  private ActivityLocalBinding(@NonNull LinearLayout rootView, @NonNull ImageView q, @NonNull TextView r, @NonNull TextView p, @NonNull LinearLayout o, @NonNull TextView v, @NonNull TextView u, @NonNull RecyclerView s, @NonNull RecyclerView t) {
    this.rootView = rootView;
    this.q = q;
    this.r = r;
    this.p = p;
    this.o = o;
    this.v = v;
    this.u = u;
    this.s = s;
    this.t = t;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, which bind needs for its cast, while a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_local, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a break carries the missing id to the error path and
    // leaves the remaining lookups unrun.
    missingId: {
      id = R.id.q;
      ImageView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.o;
      LinearLayout o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.s;
      RecyclerView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      RecyclerView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityLocalBinding((LinearLayout) rootView, q, r, p, o, v, u, s, t);
    }
    // The missing id is turned into its full resource name and appended to the StringDecoder
    // result for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
