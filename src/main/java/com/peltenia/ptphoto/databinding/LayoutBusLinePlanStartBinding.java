/*
 * Inflates or wraps the layout_bus_line_plan_start layout and exposes its root and one text view.
 * Both inflate overloads hand the new view to bind, which requires the image and the text view to
 * be present, in that order, and throws naming the first id it cannot find.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class LayoutBusLinePlanStartBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView tvStart;

  private LayoutBusLinePlanStartBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout constraintStart, @NonNull ImageView ivStart,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBusLinePlanStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBusLinePlanStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; the explicit addView below does it, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bus_line_plan_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBusLinePlanStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast to ShapeConstraintLayout comes before the lookups, so a root of another type
      // fails with ClassCastException first.
      ShapeConstraintLayout constraintStart = (ShapeConstraintLayout) rootView;
      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Only reached after iv_start and tv_start were both found; the root is passed twice, once
      // stored and once as constraintStart.
      return new LayoutBusLinePlanStartBinding((ShapeConstraintLayout) rootView, constraintStart,
          ivStart, tvStart);
    }
    // Uses the id of the lookup that failed, so with iv_start absent the message names iv_start
    // even if tv_start is missing too.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
