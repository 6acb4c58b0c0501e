/*
 * Binds the custom_desk_widget_layout_type_one layout, whose root must be a RelativeLayout.
 * inflate builds the tree and passes its root to bind, which resolves sixteen children by id in a
 * fixed order and also passes the root itself a second time as rootView2. The first child for
 * which findViewById returns null ends the lookups, and bind throws a NullPointerException
 * carrying that id's resource name. Otherwise it returns a binding whose getRoot gives the root.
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

public final class CustomDeskWidgetLayoutTypeOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CustomDeskWidgetLayoutTypeOneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull RelativeLayout rootView2, @NonNull ImageView imageBg1,
      @NonNull ImageView imageBg2, @NonNull ImageView imageBg3,
      @NonNull RelativeLayout noticeItem1, @NonNull RelativeLayout noticeItem2,
      @NonNull RelativeLayout noticeItem3, @NonNull RelativeLayout noticeItem4,
      @NonNull ImageView noticeItem4Bg4, @NonNull TextView noticeItem4Content1,
      @NonNull TextView noticeItem4Content2, @NonNull TextView noticeItem4Content3,
      @NonNull TextView textContent1, @NonNull TextView textContent2,
      @NonNull TextView textContent3, @NonNull LinearLayout titleItem) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDeskWidgetLayoutTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent's layout params still apply, then adds the root when
   * attachToParent is true; true with a null parent throws at addView.
   */
  @NonNull
  public static CustomDeskWidgetLayoutTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_desk_widget_layout_type_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup has its own null check, so the exact failing id is known, and the labeled block
   * lets any check jump to one shared error path.
   */
  @NonNull
  public static CustomDeskWidgetLayoutTypeOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      ImageView bgImg = rootView.findViewById(R.id.bg_img);
      if (bgImg == null) {
        id = R.id.bg_img;
        break missingId;
      }
      // rootView2 is the root cast in place rather than a lookup, so it can never be reported
      // missing. The cast runs only after bg_img is found, so a root of another type with bg_img
      // absent reports bg_img as missing instead of throwing ClassCastException.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      ImageView imageBg1 = rootView.findViewById(R.id.image_bg1);
      if (imageBg1 == null) {
        id = R.id.image_bg1;
        break missingId;
      }
      ImageView imageBg2 = rootView.findViewById(R.id.image_bg2);
      if (imageBg2 == null) {
        id = R.id.image_bg2;
        break missingId;
      }
      ImageView imageBg3 = rootView.findViewById(R.id.image_bg3);
      if (imageBg3 == null) {
        id = R.id.image_bg3;
        break missingId;
      }
      RelativeLayout noticeItem1 = rootView.findViewById(R.id.notice_item1);
      if (noticeItem1 == null) {
        id = R.id.notice_item1;
        break missingId;
      }
      RelativeLayout noticeItem2 = rootView.findViewById(R.id.notice_item2);
      if (noticeItem2 == null) {
        id = R.id.notice_item2;
        break missingId;
      }
      RelativeLayout noticeItem3 = rootView.findViewById(R.id.notice_item3);
      if (noticeItem3 == null) {
        id = R.id.notice_item3;
        break missingId;
      }
      RelativeLayout noticeItem4 = rootView.findViewById(R.id.notice_item4);
      if (noticeItem4 == null) {
        id = R.id.notice_item4;
        break missingId;
      }
      ImageView noticeItem4Bg4 = rootView.findViewById(R.id.notice_item4_bg4);
      if (noticeItem4Bg4 == null) {
        id = R.id.notice_item4_bg4;
        break missingId;
      }
      TextView noticeItem4Content1 = rootView.findViewById(R.id.notice_item4_content1);
      if (noticeItem4Content1 == null) {
        id = R.id.notice_item4_content1;
        break missingId;
      }
      // Example: if only notice_item4_content2 is absent, eleven lookups run and the eleventh
      // returns null. The exception names notice_item4_content2, and text_content1 to
      // text_content3 and title_item are never searched.
      TextView noticeItem4Content2 = rootView.findViewById(R.id.notice_item4_content2);
      if (noticeItem4Content2 == null) {
        id = R.id.notice_item4_content2;
        break missingId;
      }
      TextView noticeItem4Content3 = rootView.findViewById(R.id.notice_item4_content3);
      if (noticeItem4Content3 == null) {
        id = R.id.notice_item4_content3;
        break missingId;
      }
      TextView textContent1 = rootView.findViewById(R.id.text_content1);
      if (textContent1 == null) {
        id = R.id.text_content1;
        break missingId;
      }
      TextView textContent2 = rootView.findViewById(R.id.text_content2);
      if (textContent2 == null) {
        id = R.id.text_content2;
        break missingId;
      }
      TextView textContent3 = rootView.findViewById(R.id.text_content3);
      if (textContent3 == null) {
        id = R.id.text_content3;
        break missingId;
      }
      LinearLayout titleItem = rootView.findViewById(R.id.title_item);
      if (titleItem == null) {
        id = R.id.title_item;
        break missingId;
      }
      // Passes the root twice, once as the typed root and once as rootView2, followed by the
      // sixteen children in lookup order.
      return new CustomDeskWidgetLayoutTypeOneBinding((RelativeLayout) rootView, bgImg, rootView2,
          imageBg1, imageBg2, imageBg3, noticeItem1, noticeItem2, noticeItem3, noticeItem4,
          noticeItem4Bg4, noticeItem4Content1, noticeItem4Content2, noticeItem4Content3,
          textContent1, textContent2, textContent3, titleItem);
    }
    // getResourceName maps the id to its package-qualified name; the thrown message is the
    // StringDecoder result followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
