/*
 * Inflates the dialog_open_auto_answer layout and binds it to a RelativeLayout root. bind needs
 * seven descendants in a fixed order: a RelativeLayout, three ImageViews, a ShapeRelativeLayout, a
 * TextView and an AnimButton. Both inflate overloads delegate to bind, so every path to an
 * instance runs these checks. The first id not found ends binding with a NullPointerException
 * carrying that id's resource name.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.ui.widget.AnimButton;

public final class DialogOpenAutoAnswerBinding implements ViewBinding {
  /**
   * getRoot returns this value; no reference to the seven child views is kept on the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  private DialogOpenAutoAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnOpenAutoAnswer, @NonNull ImageView dialogClose,
      @NonNull ImageView iconDialogAutoAnswerCenter, @NonNull ImageView iconDialogAutoAnswerTrip,
      @NonNull ShapeRelativeLayout slCotent, @NonNull TextView tvContent,
      @NonNull AnimButton tvOpenAutoAnswer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenAutoAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root has no layout params from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenAutoAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is added to parent only by addView,
    // and at most once. With attachToParent true, a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_open_auto_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenAutoAnswerBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id set to the lookup that failed. For example, if
    // icon_dialog_auto_answer_trip is absent, the two ids before it have already been found,
    // sl_cotent and the later ids are never looked up, and the message names
    // icon_dialog_auto_answer_trip.
    missingId: {
      id = R.id.btn_open_auto_answer;
      // The id btn_open_auto_answer is looked up as a RelativeLayout. A view of another class
      // under that id throws ClassCastException at this assignment, not the missing-id exception.
      RelativeLayout btnOpenAutoAnswer = rootView.findViewById(id);
      if (btnOpenAutoAnswer == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.icon_dialog_auto_answer_center;
      ImageView iconDialogAutoAnswerCenter = rootView.findViewById(id);
      if (iconDialogAutoAnswerCenter == null) {
        break missingId;
      }

      id = R.id.icon_dialog_auto_answer_trip;
      ImageView iconDialogAutoAnswerTrip = rootView.findViewById(id);
      if (iconDialogAutoAnswerTrip == null) {
        break missingId;
      }

      id = R.id.sl_cotent;
      ShapeRelativeLayout slCotent = rootView.findViewById(id);
      if (slCotent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_open_auto_answer;
      // The AnimButton type comes from the app's own widget package. A view under this id that is
      // not an AnimButton fails with ClassCastException here.
      AnimButton tvOpenAutoAnswer = rootView.findViewById(id);
      if (tvOpenAutoAnswer == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast of the root to RelativeLayout can
      // still throw ClassCastException.
      return new DialogOpenAutoAnswerBinding((RelativeLayout) rootView, btnOpenAutoAnswer,
          dialogClose, iconDialogAutoAnswerCenter, iconDialogAutoAnswerTrip, slCotent, tvContent,
          tvOpenAutoAnswer);
    }
    // The full name of the id that broke out is appended to the StringDecoder result to form the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
