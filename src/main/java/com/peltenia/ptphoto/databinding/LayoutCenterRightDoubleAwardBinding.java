/*
 * Inflates or wraps the layout_center_right_double_award layout and exposes only its root. bind
 * still requires five child views, checked in a fixed order, so the binding works as a check that
 * the layout holds all of them. If any is missing, bind throws naming the first one it could not
 * find.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class LayoutCenterRightDoubleAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Takes the five found views but keeps only the root.
   */
  private LayoutCenterRightDoubleAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDoubleAwardTitle, @NonNull ImageView ivHand,
      @NonNull ShapeConstraintLayout shapeLltDoubleAwardHead,
      @NonNull ShapeTextView tvDoubleAwardCopy, @NonNull TextView tvDoubleAwardCountDown) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterRightDoubleAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterRightDoubleAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; attaching happens in the explicit addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_center_right_double_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterRightDoubleAwardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Unlike bindings that cast the root first, this one casts only when building the result, so
      // a root that is not a ConstraintLayout fails with ClassCastException after all five lookups
      // succeed.
      id = R.id.img_double_award_title;
      ImageView imgDoubleAwardTitle = rootView.findViewById(id);
      if (imgDoubleAwardTitle == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = rootView.findViewById(id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.shape_llt_double_award_head;
      // The view found under this id is cast to ShapeConstraintLayout on assignment; a plainer
      // layout class there throws ClassCastException.
      ShapeConstraintLayout shapeLltDoubleAwardHead = rootView.findViewById(id);
      if (shapeLltDoubleAwardHead == null) {
        break missingId;
      }

      id = R.id.tv_double_award_copy;
      // The same assignment cast applies here: tv_double_award_copy must resolve to a
      // ShapeTextView.
      ShapeTextView tvDoubleAwardCopy = rootView.findViewById(id);
      if (tvDoubleAwardCopy == null) {
        break missingId;
      }

      id = R.id.tv_double_award_count_down;
      TextView tvDoubleAwardCountDown = rootView.findViewById(id);
      if (tvDoubleAwardCountDown == null) {
        break missingId;
      }

      return new LayoutCenterRightDoubleAwardBinding((ConstraintLayout) rootView, imgDoubleAwardTitle, ivHand, shapeLltDoubleAwardHead, tvDoubleAwardCopy, tvDoubleAwardCountDown);
    }
    // The message is the StringDecoder.decode result followed by the full resource name of the
    // first missing id, e.g. iv_hand when the title image exists but the hand image does not.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
