/*
 * Binds the white top bar layout, whose root is a LinearLayout holding a back image with id
 * iv_back and a title text with id tv_title. inflate builds the tree and bind checks that both
 * children exist before it returns a binding that keeps only the root.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CommTopBarWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommTopBarWhiteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommTopBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied until a later addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommTopBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the parent supplies layout params without adding the view; the check
    // below adds it when asked.
    View root = inflater.inflate(R.layout.comm_top_bar_white, parent, false);
    // attachToParent set to true with a null parent is not allowed, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommTopBarWhiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // iv_back is checked first, so if both views are missing the error names iv_back.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting assumes the top bar's root is a LinearLayout.
      return new CommTopBarWhiteBinding((LinearLayout) rootView, ivBack, tvTitle);
    }
    // For example, a layout with iv_back but no tv_title leaves id as R.id.tv_title, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
