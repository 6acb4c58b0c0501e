/*
 * Binds the fragment_subway_map layout to an object holding its root and twelve child views: ten
 * TextViews, an ImageView, a plain View and a WebView. Either inflate overload ends in bind, which
 * checks the children in a fixed order and returns a new instance only if every one is present;
 * otherwise it throws naming the first missing id.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class FragmentSubwayMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView s;

  @NonNull
  public final ImageView p;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView t;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup and no cast can
   * fail.
   */
  @NonNull
  public final View q;

  @NonNull
  public final WebView z;

  /**
   * Ten parameters are TextView; the compiler cannot catch two swapped, so the order must stay
   * aligned with the call in bind.
   */
  private FragmentSubwayMapBinding(@NonNull LinearLayout rootView, @NonNull TextView s, @NonNull ImageView p, @NonNull TextView x, @NonNull TextView w, @NonNull TextView y, @NonNull TextView v, @NonNull TextView o, @NonNull TextView u, @NonNull TextView r, @NonNull TextView t, @NonNull View q, @NonNull WebView z) {
    this.rootView = rootView;
    this.s = s;
    this.p = p;
    this.x = x;
    this.w = w;
    this.y = y;
    this.v = v;
    this.o = o;
    this.u = u;
    this.r = r;
    this.t = t;
    this.q = q;
    this.z = z;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubwayMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubwayMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true the root is added to parent next,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_subway_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubwayMapBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Example: if s and p are found but x is absent, id holds R.id.x when the break runs and the
      // exception names x; w through z are never searched.
      id = R.id.s;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.p;
      ImageView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.w;
      TextView w = rootView.findViewById(id);
      if (w == null) {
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

      id = R.id.o;
      TextView o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.z;
      // The last lookup; the cast fails if the view under this id is not a WebView.
      WebView z = rootView.findViewById(id);
      if (z == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root itself must be a LinearLayout.
      return new FragmentSubwayMapBinding((LinearLayout) rootView, s, p, x, w, y, v, o, u, r, t, q, z);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the StringDecoder result with the resource name.
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
