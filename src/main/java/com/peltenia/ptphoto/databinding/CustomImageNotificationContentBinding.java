/*
 * Wraps a supplied view after confirming it contains iv_icon, the only child the image
 * notification content needs. No inflate method is provided, so the caller inflates the view.
 */
package com.peltenia.ptphoto.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomImageNotificationContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CustomImageNotificationContentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageNotificationContentBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, any failure reports iv_icon; the root keeps its original View type because
    // no cast is made.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      return new CustomImageNotificationContentBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
