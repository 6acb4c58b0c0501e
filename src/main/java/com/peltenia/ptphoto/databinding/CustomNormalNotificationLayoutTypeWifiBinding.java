/*
 * Binds a LinearLayout-rooted notification layout that needs only one child, the img_notification
 * image. inflate passes the root to bind. bind checks for that image and uses the root itself as
 * the container. If the image is missing, it throws a NullPointerException naming its id.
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

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomNormalNotificationLayoutTypeWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomNormalNotificationLayoutTypeWifiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNotification, @NonNull LinearLayout container) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNormalNotificationLayoutTypeWifiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNormalNotificationLayoutTypeWifiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the root is returned. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.custom_normal_notification_layout_type_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNormalNotificationLayoutTypeWifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_notification;
      ImageView imgNotification = rootView.findViewById(id);
      if (imgNotification == null) {
        break missingId;
      }

      // The root itself is cast here. A root that is not a LinearLayout throws ClassCastException
      // at this point, after the image check has passed.
      LinearLayout container = (LinearLayout) rootView;

      return new CustomNormalNotificationLayoutTypeWifiBinding((LinearLayout) rootView,
          imgNotification, container);
    }
    // The only way to get here is a null img_notification, so id always holds that id when the
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
