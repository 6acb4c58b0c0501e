/*
 * Inflates or wraps the layout_bus_line_plan_hsr layout and exposes its root plus five text views
 * as typed fields. Both inflate overloads end in bind, which looks up each required child by id in
 * a fixed order and either builds the binding or throws. An instance holds only the view
 * references captured at construction, so it stays tied to one inflated view tree.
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
import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class LayoutBusLinePlanHsrBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvLineDirection;

  /**
   * Declared as ShapeTextView, so the generic findViewById result in bind is cast to that class
   * when assigned; a plain TextView carrying tv_line_name in the layout would raise
   * ClassCastException there.
   */
  @NonNull
  public final ShapeTextView tvLineName;

  @NonNull
  public final TextView tvStartStation;

  /**
   * Private, so instances come only from bind; it receives every view bind found but keeps just
   * the root and the five text views.
   */
  private LayoutBusLinePlanHsrBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout constraintHsr, @NonNull ImageView ivIcon1,
      @NonNull ImageView ivIcon2, @NonNull ImageView ivLine, @NonNull TextView tvDuration,
      @NonNull TextView tvEndStation, @NonNull TextView tvLineDirection,
      @NonNull ShapeTextView tvLineName, @NonNull TextView tvStartStation) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvEndStation = tvEndStation;
    this.tvLineDirection = tvLineDirection;
    this.tvLineName = tvLineName;
    this.tvStartStation = tvStartStation;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBusLinePlanHsrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBusLinePlanHsrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the XML root gets layout params that fit it; attaching is left
    // to the addView below. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_bus_line_plan_hsr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBusLinePlanHsrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another view class raises
      // ClassCastException before any child is checked.
      ShapeConstraintLayout constraintHsr = (ShapeConstraintLayout) rootView;
      id = R.id.iv_icon1;
      ImageView ivIcon1 = rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = rootView.findViewById(id);
      if (ivIcon2 == null) {
        break missingId;
      }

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

      id = R.id.tv_end_station;
      TextView tvEndStation = rootView.findViewById(id);
      if (tvEndStation == null) {
        break missingId;
      }

      id = R.id.tv_line_direction;
      TextView tvLineDirection = rootView.findViewById(id);
      if (tvLineDirection == null) {
        break missingId;
      }

      id = R.id.tv_line_name;
      ShapeTextView tvLineName = rootView.findViewById(id);
      if (tvLineName == null) {
        break missingId;
      }

      id = R.id.tv_start_station;
      TextView tvStartStation = rootView.findViewById(id);
      if (tvStartStation == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the same root object is passed both as
      // the binding's root and as the constraintHsr argument.
      return new LayoutBusLinePlanHsrBinding((ShapeConstraintLayout) rootView, constraintHsr,
          ivIcon1, ivIcon2, ivLine, tvDuration, tvEndStation, tvLineDirection, tvLineName,
          tvStartStation);
    }
    // The message is whatever StringDecoder.decode returns followed by the package-qualified name
    // of the id still held in id; a missing tv_duration, for example, is reported by its full
    // name, ending in id/tv_duration.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
