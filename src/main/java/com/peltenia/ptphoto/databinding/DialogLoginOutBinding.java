/*
 * Builds the binding for the dialog_login_out layout, whose root is a RelativeLayout. Either
 * inflate overload creates the view tree and passes it to bind, which requires five children: one
 * ImageView, two ShapeTextViews and two TextViews. The first child that is absent stops binding
 * with a NullPointerException naming that id, so a layout edit that drops a child shows up when
 * the dialog is created.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class DialogLoginOutBinding implements ViewBinding {
  /**
   * Stored by the private constructor, which bind alone calls, and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  private DialogLoginOutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ShapeTextView tvBg, @NonNull ShapeTextView tvContinueAnswer,
      @NonNull TextView tvExitApp, @NonNull TextView tvWxTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the inflated root unattached and without
    // parent-derived layout params; the caller has to add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent is needed whenever attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_login_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginOutBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // The checks run in a fixed order, img_close first and tv_wx_title last. If both tv_bg and
    // tv_exit_app were missing, only tv_bg would be reported, because the break happens before
    // tv_exit_app is looked up.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      ShapeTextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_continue_answer;
      ShapeTextView tvContinueAnswer = rootView.findViewById(id);
      if (tvContinueAnswer == null) {
        break missingId;
      }

      id = R.id.tv_exit_app;
      TextView tvExitApp = rootView.findViewById(id);
      if (tvExitApp == null) {
        break missingId;
      }

      id = R.id.tv_wx_title;
      TextView tvWxTitle = rootView.findViewById(id);
      if (tvWxTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child is found, so a root of another
      // type throws ClassCastException rather than the missing-id error.
      return new DialogLoginOutBinding((RelativeLayout) rootView, imgClose, tvBg,
          tvContinueAnswer, tvExitApp, tvWxTitle);
    }
    // Only reached through a break, so id here is always the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
