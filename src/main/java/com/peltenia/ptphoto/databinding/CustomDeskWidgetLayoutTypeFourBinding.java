/*
 * Binds the custom_desk_widget_layout_type_four layout, whose root must be a RelativeLayout.
 * inflate builds the tree and hands the root to bind, which looks up four children by id, one
 * after another. The first null result ends the lookups with a NullPointerException naming that
 * id. If all four are found, the root is wrapped in the binding that getRoot returns.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomDeskWidgetLayoutTypeFourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CustomDeskWidgetLayoutTypeFourBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull RelativeLayout notificationLayout,
      @NonNull LinearLayout titleItem, @NonNull TextView titleOne) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDeskWidgetLayoutTypeFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params; the root is added afterwards when
   * attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static CustomDeskWidgetLayoutTypeFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_desk_widget_layout_type_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDeskWidgetLayoutTypeFourBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: with bg_img present but notification_layout missing, the second check breaks out,
    // and title_item and title_one are never searched.
    missingId: {
      ImageView bgImg = rootView.findViewById(R.id.bg_img);
      if (bgImg == null) {
        id = R.id.bg_img;
        break missingId;
      }
      RelativeLayout notificationLayout = rootView.findViewById(R.id.notification_layout);
      if (notificationLayout == null) {
        id = R.id.notification_layout;
        break missingId;
      }
      LinearLayout titleItem = rootView.findViewById(R.id.title_item);
      if (titleItem == null) {
        id = R.id.title_item;
        break missingId;
      }
      TextView titleOne = rootView.findViewById(R.id.title_one);
      if (titleOne == null) {
        id = R.id.title_one;
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new CustomDeskWidgetLayoutTypeFourBinding((RelativeLayout) rootView, bgImg,
          notificationLayout, titleItem, titleOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
