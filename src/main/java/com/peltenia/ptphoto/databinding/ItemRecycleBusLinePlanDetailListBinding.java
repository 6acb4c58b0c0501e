/*
 * Binds item_recycle_bus_line_plan_detail_list, whose ConstraintLayout root holds four views of
 * fixed types. bind resolves them by id in declaration order. It either returns a binding with all
 * four set or throws naming the first id it could not find.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class ItemRecycleBusLinePlanDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Distinct from rootView even though both are ConstraintLayout. bind looks it up by R.id.o, so
   * it is a descendant view unless the root itself carries that id.
   */
  @NonNull
  public final ConstraintLayout o;

  @NonNull
  public final ImageView p;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView r;

  private ItemRecycleBusLinePlanDetailListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout o, @NonNull ImageView p, @NonNull TextView s, @NonNull TextView r) {
    this.rootView = rootView;
    this.o = o;
    this.p = p;
    this.s = s;
    this.r = r;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBusLinePlanDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left unattached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBusLinePlanDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_bus_line_plan_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBusLinePlanDetailListBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.o;
      ConstraintLayout o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      ImageView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      // Example: with o and p present but s absent, control breaks here with id set to R.id.s, and
      // r is never looked up.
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

      // Casting rootView assumes the caller passed a ConstraintLayout; a root of another class
      // fails here after all lookups succeed.
      return new ItemRecycleBusLinePlanDetailListBinding((ConstraintLayout) rootView, o, p, s, r);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
