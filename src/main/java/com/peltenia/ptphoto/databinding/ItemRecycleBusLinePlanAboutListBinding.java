/*
 * Binds item_recycle_bus_line_plan_about_list, a FrameLayout root with seven children of fixed
 * types, each looked up by id. bind checks them one at a time in declaration order and constructs
 * the binding only once all seven are found. The inflate overloads inflate the layout and then
 * defer to bind.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.xzy.tqgjz.R;

public final class ItemRecycleBusLinePlanAboutListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeConstraintLayout o;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView r;

  @NonNull
  public final ImageView q;

  @NonNull
  public final TextView t;

  @NonNull
  public final ImageView p;

  private ItemRecycleBusLinePlanAboutListBinding(@NonNull FrameLayout rootView, @NonNull ShapeConstraintLayout o, @NonNull TextView u, @NonNull TextView s, @NonNull TextView r, @NonNull ImageView q, @NonNull TextView t, @NonNull ImageView p) {
    this.rootView = rootView;
    this.o = o;
    this.u = u;
    this.s = s;
    this.r = r;
    this.q = q;
    this.t = t;
    this.p = p;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBusLinePlanAboutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBusLinePlanAboutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says, so the inflater never attaches. The
    // manual addView below does the attaching, and it needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.item_recycle_bus_line_plan_about_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBusLinePlanAboutListBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // still set to the last id tried.
    missingId: {
      id = R.id.o;
      // findViewById returns its result as the declared type, so a view of another class under
      // this id throws ClassCastException here rather than the missing-view exception.
      ShapeConstraintLayout o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.q;
      ImageView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.p;
      ImageView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      return new ItemRecycleBusLinePlanAboutListBinding((FrameLayout) rootView, o, u, s, r, q, t, p);
    }
    // getResourceName gives the full package:type/entry form of the id, and the exception message
    // ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
