/*
 * Binds item_recycle_search_bus_line_list, a ConstraintLayout root with five children: a nested
 * ConstraintLayout, three TextViews and a LinearLayout. bind looks them up in the order o, r, s,
 * t, p and constructs the binding only when all five exist. The inflate overloads inflate the
 * layout and pass its root to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class ItemRecycleSearchBusLineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout o;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final LinearLayout p;

  private ItemRecycleSearchBusLineListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout o, @NonNull TextView r, @NonNull TextView s, @NonNull TextView t, @NonNull LinearLayout p) {
    this.rootView = rootView;
    this.o = o;
    this.r = r;
    this.s = s;
    this.t = t;
    this.p = p;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleSearchBusLineListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleSearchBusLineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for it, while passing false leaves attaching
    // to the flag check below.
    View root = inflater.inflate(R.layout.item_recycle_search_bus_line_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleSearchBusLineListBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.o;
      ConstraintLayout o = rootView.findViewById(id);
      if (o == null) {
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

      // p is searched last, so a layout lacking both r and p reports r.
      id = R.id.p;
      LinearLayout p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all lookups pass, so a wrong root class
      // fails here rather than in the lookups.
      return new ItemRecycleSearchBusLineListBinding((ConstraintLayout) rootView, o, r, s, t, p);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
