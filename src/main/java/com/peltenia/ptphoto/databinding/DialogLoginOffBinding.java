/*
 * Inflates the dialog_login_off layout and binds it, returning an object whose getRoot gives the
 * RelativeLayout root. Both inflate overloads end in bind, which looks up four children: one
 * ImageView, one ShapeTextView and two TextViews. If any of them is absent, creation fails at once
 * with that id's resource name, not later when the view is used.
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

public final class DialogLoginOffBinding implements ViewBinding {
  /**
   * Set once in the constructor and returned as is by getRoot; the child views passed to the
   * constructor are not kept.
   */
  @NonNull
  private final RelativeLayout rootView;

  private DialogLoginOffBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogoffWarning, @NonNull ShapeTextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvLogoff) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the only attach is the explicit addView below.
    // The parent is still passed so that it supplies the root's layout params. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_login_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginOffBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still holding the resource that was not found. For
    // example, if tv_content is absent, id is R.id.tv_content and tv_logoff is never looked up.
    missingId: {
      id = R.id.iv_logoff_warning;
      ImageView ivLogoffWarning = rootView.findViewById(id);
      if (ivLogoffWarning == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_logoff;
      TextView tvLogoff = rootView.findViewById(id);
      if (tvLogoff == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a RelativeLayout, even when
      // all four children exist.
      return new DialogLoginOffBinding((RelativeLayout) rootView, ivLogoffWarning, tvCancel,
          tvContent, tvLogoff);
    }
    // getResourceName gives the full package:type/entry name, which is appended to the
    // StringDecoder result to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
