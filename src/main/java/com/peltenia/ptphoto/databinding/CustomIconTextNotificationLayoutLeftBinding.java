/*
 * Inflates the left icon-text notification layout and checks container, ll_content and
 * notification_layout before wrapping the root as a FrameLayout. Both inflate overloads go through
 * bind, which keeps only the root; the child views are tested for presence and then dropped.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomIconTextNotificationLayoutLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CustomIconTextNotificationLayoutLeftBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomIconTextNotificationLayoutLeftBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomIconTextNotificationLayoutLeftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root and not the parent, which is what bind needs; any
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.custom_icon_text_notification_layout_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomIconTextNotificationLayoutLeftBinding bind(@NonNull View rootView) {
    int id;
    // The return is reached only when all three lookups are non-null; a null jumps past it to the
    // exception with id still on that child.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      LinearLayout notificationLayout = rootView.findViewById(R.id.notification_layout);
      if (notificationLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after the lookups.
      return new CustomIconTextNotificationLayoutLeftBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
