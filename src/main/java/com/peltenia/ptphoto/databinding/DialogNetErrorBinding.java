/*
 * Binds the dialog_net_error layout, whose root is a LinearLayout with two required children: an
 * ImageView under bt_close and a ShapeTextView under bt_retry. Both inflate overloads delegate to
 * bind. bind throws a NullPointerException naming the first of these ids that it cannot find.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class DialogNetErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogNetErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView btClose,
      @NonNull ShapeTextView btRetry) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here by addView rather than by the inflater; if attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetErrorBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Checks bt_close before bt_retry. If both are missing, the message names bt_close, because
    // the first break skips the second lookup.
    missingId: {
      id = R.id.bt_close;
      ImageView btClose = rootView.findViewById(id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_retry;
      ShapeTextView btRetry = rootView.findViewById(id);
      if (btRetry == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both children were
      // found.
      return new DialogNetErrorBinding((LinearLayout) rootView, btClose, btRetry);
    }
    // The full resource name of the missing id is appended to the StringDecoder result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
