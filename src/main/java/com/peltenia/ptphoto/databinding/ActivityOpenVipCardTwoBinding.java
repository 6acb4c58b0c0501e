/*
 * Wraps the activity_open_vip_card_two layout in a holder of typed child views. Both inflate
 * overloads build the view tree unattached, add it to the parent only when asked, then pass the
 * root to bind. bind looks up eight children by id in a fixed order and builds the holder only
 * when every lookup succeeds. Otherwise it throws at the first id that is not found. Callers use
 * the public final fields for the views and getRoot for the top view.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class ActivityOpenVipCardTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView o;

  @NonNull
  public final CheckBox p;

  @NonNull
  public final ImageView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  @NonNull
  public final RecyclerView v;

  private ActivityOpenVipCardTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView o, @NonNull CheckBox p, @NonNull ImageView q, @NonNull TextView r, @NonNull TextView s, @NonNull TextView t, @NonNull TextView u, @NonNull RecyclerView v) {
    this.rootView = rootView;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipCardTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree with no parent, which is the usual form for an activity's
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipCardTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, but a non-null parent still supplies layout
    // params to the root. The root is added only by the next step. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_open_vip_card_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipCardTwoBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that was not found.
    // For example, if o and p are found but q is not, id is R.id.q when the code after the block
    // runs.
    missingId: {
      id = R.id.o;
      TextView o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      CheckBox p = rootView.findViewById(id);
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
      TextView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.v;
      RecyclerView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. A half-filled holder is never built.
      return new ActivityOpenVipCardTwoBinding((LinearLayout) rootView, o, p, q, r, s, t, u, v);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception message
    // names the view that was not found instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
