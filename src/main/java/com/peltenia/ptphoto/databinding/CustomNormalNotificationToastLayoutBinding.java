/*
 * Binds a FrameLayout-rooted toast-style notification layout with an icon, a notification row,
 * title and text views, and a button text. Unlike the other notification bindings here, container
 * is found by id rather than taken as the root. findViewById also matches the root if it carries
 * that id. bind checks six ids in order and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomNormalNotificationToastLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CustomNormalNotificationToastLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivIcon,
      @NonNull LinearLayout notificationLayout, @NonNull TextView text, @NonNull TextView title,
      @NonNull TextView tvBtn) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNormalNotificationToastLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNormalNotificationToastLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it, and not the parent, is returned. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_normal_notification_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNormalNotificationToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves the missing view's id for the error
    // path.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      LinearLayout notificationLayout = rootView.findViewById(id);
      if (notificationLayout == null) {
        break missingId;
      }

      // The text and title ids come from another package's R class, not the app's. The layout must
      // declare exactly these ids for the lookups to succeed.
      id = com.kwad.sdk.R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = com.kwad.sdk.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another type throws
      // ClassCastException after all six lookups pass.
      return new CustomNormalNotificationToastLayoutBinding((FrameLayout) rootView, container,
          ivIcon, notificationLayout, text, title, tvBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined with the missing id's resource name to form the exception
    // message.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
