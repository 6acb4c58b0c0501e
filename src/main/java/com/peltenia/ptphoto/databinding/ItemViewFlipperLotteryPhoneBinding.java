/*
 * Wraps the item_view_flipper_lottery_phone layout, a ShapeRelativeLayout root with tv_cotent,
 * user_img and user_name children. The inflate overloads funnel into bind, which checks those
 * three ids in order and returns the binding or throws naming the missing one. The root is the
 * only view the binding keeps and returns through getRoot.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemViewFlipperLotteryPhoneBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  private ItemViewFlipperLotteryPhoneBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull TextView tvCotent, @NonNull ImageView userImg, @NonNull TextView userName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFlipperLotteryPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the result is a detached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFlipperLotteryPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root. Adding it to the parent happens
    // only on request, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_view_flipper_lottery_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFlipperLotteryPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves id set to the view that was
      // absent.
      id = R.id.tv_cotent;
      TextView tvCotent = (TextView) rootView.findViewById(id);
      if (tvCotent == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = (ImageView) rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new ItemViewFlipperLotteryPhoneBinding((ShapeRelativeLayout) rootView, tvCotent,
          userImg, userName);
    }
    // For a layout with tv_cotent and user_img but no user_name, id is user_name and the exception
    // text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
