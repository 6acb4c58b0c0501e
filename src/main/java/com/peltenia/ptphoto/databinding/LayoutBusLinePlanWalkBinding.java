/*
 * Inflates or wraps the layout_bus_line_plan_walk layout and exposes its root and one duration
 * text view. Both inflate overloads pass the new view to bind, which requires iv_line and then
 * tv_duration and throws naming the first one it cannot find.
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

public final class LayoutBusLinePlanWalkBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView tvDuration;

  private LayoutBusLinePlanWalkBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout constraintWalk, @NonNull ImageView ivLine,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBusLinePlanWalkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBusLinePlanWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_bus_line_plan_walk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBusLinePlanWalkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of the wrong class throws ClassCastException
      // first.
      ShapeConstraintLayout constraintWalk = (ShapeConstraintLayout) rootView;
      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only when both views exist; the root object is passed as both rootView and
      // constraintWalk.
      return new LayoutBusLinePlanWalkBinding((ShapeConstraintLayout) rootView, constraintWalk,
          ivLine, tvDuration);
    }
    // If iv_line is missing, tv_duration is never checked, so the message names iv_line.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
