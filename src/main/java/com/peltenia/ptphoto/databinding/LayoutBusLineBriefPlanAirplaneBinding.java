/*
 * Wraps the layout_bus_line_brief_plan_airplane layout, whose root is itself a
 * ShapeConstraintLayout. Unlike the other bindings here, it keeps two children as public fields,
 * so callers can reach the arrow image and description text directly. inflate builds the tree and
 * bind validates it. bind first casts the root, then looks up iv_arrow and tv_desc, and throws a
 * NullPointerException naming the first id not found.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class LayoutBusLineBriefPlanAirplaneBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Set from the iv_arrow lookup in bind, so it is non-null in any binding that bind returns.
   */
  @NonNull
  public final ImageView arrowView;

  /**
   * Set from the tv_desc lookup, a ShapeTextView.
   */
  @NonNull
  public final ShapeTextView descView;

  /**
   * bind passes the same root object as both rootView and layout.
   */
  private LayoutBusLineBriefPlanAirplaneBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout layout, @NonNull ImageView arrowView,
      @NonNull ShapeTextView descView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.descView = descView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBusLineBriefPlanAirplaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBusLineBriefPlanAirplaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bus_line_brief_plan_airplane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBusLineBriefPlanAirplaneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ShapeConstraintLayout throws
      // ClassCastException before any id is checked.
      ShapeConstraintLayout layout = (ShapeConstraintLayout) rootView;

      id = R.id.iv_arrow;
      ImageView arrowView = (ImageView) rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      ShapeTextView descView = (ShapeTextView) rootView.findViewById(id);
      if (descView == null) {
        break missingId;
      }

      // Reached only when both children were found, so both public fields are filled.
      return new LayoutBusLineBriefPlanAirplaneBinding((ShapeConstraintLayout) rootView, layout,
          arrowView, descView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If iv_arrow is missing, tv_desc is never searched, and the message ends with iv_arrow's
    // resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
