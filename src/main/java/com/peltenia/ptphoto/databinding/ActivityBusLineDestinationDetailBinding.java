/*
 * Binds the destination detail layout, a ConstraintLayout root, to thirteen single-letter fields,
 * each named after its view id: a MapView, eight TextViews, two ImageViews and two LinearLayouts.
 * Inflating creates the tree detached, attaches it if asked and calls bind. bind finds the
 * children in field order, A first and then o through z, and builds the binding only once all
 * thirteen are present; otherwise it throws for the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.baidu.mapapi.map.MapView;
import com.xzy.tqgjz.R;

public final class ActivityBusLineDestinationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView A;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final ImageView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final LinearLayout s;

  @NonNull
  public final LinearLayout t;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  @NonNull
  public final ImageView x;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView z;

  /**
   * Private; only bind calls it, after each lookup has returned a view, so every field is set
   * non-null.
   */
  private ActivityBusLineDestinationDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MapView A, @NonNull TextView o, @NonNull TextView p, @NonNull ImageView q, @NonNull TextView r, @NonNull LinearLayout s, @NonNull LinearLayout t, @NonNull TextView u, @NonNull TextView v, @NonNull TextView w, @NonNull ImageView x, @NonNull TextView y, @NonNull TextView z) {
    this.rootView = rootView;
    this.A = A;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineDestinationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusLineDestinationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater returning the layout root that bind casts to
    // ConstraintLayout; parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_bus_line_destination_detail, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusLineDestinationDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The MapView at id A is looked up before the twelve lowercase ids.
      id = R.id.A;
      MapView A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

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

      id = R.id.s;
      LinearLayout s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      LinearLayout t = rootView.findViewById(id);
      if (t == null) {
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

      id = R.id.w;
      TextView w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      id = R.id.x;
      ImageView x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.y;
      TextView y = rootView.findViewById(id);
      if (y == null) {
        break missingId;
      }

      id = R.id.z;
      TextView z = rootView.findViewById(id);
      if (z == null) {
        break missingId;
      }

      // A layout root of any type other than ConstraintLayout makes this cast throw
      // ClassCastException.
      return new ActivityBusLineDestinationDetailBinding((ConstraintLayout) rootView, A, o, p, q, r, s, t, u, v, w, x, y, z);
    }
    // If every lookup through t succeeds and u is missing, id is R.id.u here and v through z are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is StringDecoder's result followed by the missing view's full resource
    // name.
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
