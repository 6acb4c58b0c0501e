/*
 * Binds the sixth custom notification layout: a RelativeLayout root holding one image and one text
 * view. inflate produces the root and passes it to bind. bind finds image_bg and then
 * text_content, and throws a NullPointerException naming the first of them that is missing.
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

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomNormalNotificationLayoutTypeSixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CustomNormalNotificationLayoutTypeSixBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView imageBg,
      @NonNull TextView textContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNormalNotificationLayoutTypeSixBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNormalNotificationLayoutTypeSixBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the layout root is returned. Attaching happens
    // below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_normal_notification_layout_type_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNormalNotificationLayoutTypeSixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root cast, not a lookup. A root of another type fails with
      // ClassCastException before any id is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.image_bg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      return new CustomNormalNotificationLayoutTypeSixBinding((RelativeLayout) rootView, container,
          imageBg, textContent);
    }
    // id still holds the id whose lookup returned null. Its resource name is appended to the
    // decoded message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
