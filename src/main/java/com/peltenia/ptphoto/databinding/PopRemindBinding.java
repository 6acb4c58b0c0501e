/*
 * Turns the pop_remind layout into a typed holder for its ConstraintLayout root. inflate inflates
 * the layout without attaching it, adds it to a parent if asked, and then calls bind. bind
 * requires eight ShapeTextView ids and checks them in the order listed, throwing a
 * NullPointerException with the first missing id's resource name. Only the root is kept on the
 * instance, and getRoot returns it.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class PopRemindBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. It is final, so a binding always refers to one root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private PopRemindBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvComplete, @NonNull ShapeTextView tvDay1,
      @NonNull ShapeTextView tvHour1, @NonNull ShapeTextView tvMinute10,
      @NonNull ShapeTextView tvMinute30, @NonNull ShapeTextView tvMinute5,
      @NonNull ShapeTextView tvNull) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.pop_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRemindBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the constructor to the throw. With tv_day1 and tv_minute5 both
    // absent, tv_day1 is reported because it is checked earlier.
    missingId: {
      id = R.id.tv_cancel;
      // All eight lookups assign to ShapeTextView, so each id must name a view of that class or a
      // subclass, or the implicit cast throws ClassCastException.
      ShapeTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      ShapeTextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_day1;
      ShapeTextView tvDay1 = rootView.findViewById(id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tv_hour1;
      ShapeTextView tvHour1 = rootView.findViewById(id);
      if (tvHour1 == null) {
        break missingId;
      }

      id = R.id.tv_minute10;
      ShapeTextView tvMinute10 = rootView.findViewById(id);
      if (tvMinute10 == null) {
        break missingId;
      }

      id = R.id.tv_minute30;
      ShapeTextView tvMinute30 = rootView.findViewById(id);
      if (tvMinute30 == null) {
        break missingId;
      }

      id = R.id.tv_minute5;
      ShapeTextView tvMinute5 = rootView.findViewById(id);
      if (tvMinute5 == null) {
        break missingId;
      }

      id = R.id.tv_null;
      // Checked last, so it is reported only when all seven earlier ids were found.
      ShapeTextView tvNull = rootView.findViewById(id);
      if (tvNull == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new PopRemindBinding((ConstraintLayout) rootView, tvCancel, tvComplete, tvDay1,
          tvHour1, tvMinute10, tvMinute30, tvMinute5, tvNull);
    }
    // id still holds the failed lookup, and getResourceName turns it into the package:type/entry
    // text at the end of the exception message.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(name));
  }
}
