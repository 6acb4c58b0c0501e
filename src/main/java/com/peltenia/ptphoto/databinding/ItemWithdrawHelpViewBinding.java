/*
 * Wraps the item_withdraw_help_view layout, whose ConstraintLayout root must contain iv_select,
 * rv_select, tv_content and tv_title. The inflate overloads build the tree and pass the root to
 * bind. bind checks the four ids in order and returns a binding over that root, or throws a
 * NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemWithdrawHelpViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemWithdrawHelpViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull RelativeLayout rvSelect, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawHelpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawHelpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root, which gets layout params from the
    // parent when one is given. addView attaches it only when attachToParent is true, and then the
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_withdraw_help_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawHelpViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // rv_select is cast to RelativeLayout. A view with this id of another type throws
      // ClassCastException rather than reaching the missing-view path.
      id = R.id.rv_select;
      RelativeLayout rvSelect = (RelativeLayout) rootView.findViewById(id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast happens after every child is found.
      return new ItemWithdrawHelpViewBinding((ConstraintLayout) rootView, ivSelect, rvSelect,
          tvContent, tvTitle);
    }
    // If tv_content is missing, id holds tv_content, and the message ends in its resource name
    // such as package:id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
