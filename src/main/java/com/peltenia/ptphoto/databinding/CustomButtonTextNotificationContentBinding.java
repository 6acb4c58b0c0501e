/*
 * Binds the button-text notification content. Unlike the other bindings it has no inflate methods,
 * so callers must pass a view tree that is already inflated. bind checks six children in order: an
 * icon, an operate row, a title and three button texts. The root is typed as a plain View and used
 * without a cast, so any root class is accepted. Only the root is kept.
 */
package com.peltenia.ptphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomButtonTextNotificationContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * rootView is a plain View, so getRoot returns whatever view bind was given.
   */
  private CustomButtonTextNotificationContentBinding(@NonNull View rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llOperate, @NonNull TextView title,
      @NonNull TextView tvBtn, @NonNull TextView tvBtn2, @NonNull TextView tvBtn3) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomButtonTextNotificationContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run on the given view's tree, so every id must sit somewhere under it.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      // This id comes from a library's R class rather than the app's, so the layout must tag its
      // title with that exact id or the lookup returns null.
      id = com.kwad.sdk.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The three button texts are checked in order tv_btn, tv_btn2, tv_btn3. The first one
      // missing is the one reported.
      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_btn2;
      TextView tvBtn2 = rootView.findViewById(id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_btn3;
      TextView tvBtn3 = rootView.findViewById(id);
      if (tvBtn3 == null) {
        break missingId;
      }

      // No cast is made here, so a root of any View type reaches this line safely.
      return new CustomButtonTextNotificationContentBinding(rootView, ivIcon, llOperate, title,
          tvBtn, tvBtn2, tvBtn3);
    }
    // The id that broke the block may be the library title id; getResourceName resolves it just
    // like the app's ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
