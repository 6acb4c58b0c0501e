/*
 * Inflates the activity_bus_line_search_destination layout and keeps typed, final references to
 * its views. Both inflate overloads end in bind, which resolves six child views by id and passes
 * them with the root to the private constructor. The constructor also builds a nested
 * LayoutBusLineRecordEmptyBinding from the same root.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class ActivityBusLineSearchDestinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout o;

  @NonNull
  public final ConstraintLayout p;

  @NonNull
  public final EditText r;

  @NonNull
  public final ImageView s;

  @NonNull
  public final RecyclerView t;

  @NonNull
  public final RecyclerView u;

  @NonNull
  public final LayoutBusLineRecordEmptyBinding q;

  private ActivityBusLineSearchDestinationBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout o, @NonNull ConstraintLayout p, @NonNull EditText r, @NonNull ImageView s, @NonNull RecyclerView t, @NonNull RecyclerView u) {
    this.rootView = rootView;
    // This id is resolved here from the root rather than in bind, so bind's missing-view check
    // does not cover it; the outcome then rests on LayoutBusLineRecordEmptyBinding.bind.
    this.q = LayoutBusLineRecordEmptyBinding.bind(rootView.findViewById(R.id.q));
    this.o = o;
    this.p = p;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineSearchDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusLineSearchDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs for its cast; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_bus_line_search_destination, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusLineSearchDestinationBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found and skips the constructor.
    missingId: {
      id = R.id.o;
      LinearLayout o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      ConstraintLayout p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.r;
      EditText r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      ImageView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      RecyclerView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.u;
      RecyclerView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityBusLineSearchDestinationBinding((ConstraintLayout) rootView, o, p, r, s, t, u);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
