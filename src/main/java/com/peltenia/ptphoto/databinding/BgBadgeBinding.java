/*
 * Binds the badge layout, whose root is a FrameLayout holding a single text view with id tv_num.
 * inflate builds the tree and passes it to bind, which checks that tv_num exists before wrapping
 * the root.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class BgBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BgBadgeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNum) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets it build the root's layout params, while attach set to false leaves
    // the addView step below in control.
    View root = inflater.inflate(R.layout.bg_badge, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout.
      return new BgBadgeBinding((FrameLayout) rootView, tvNum);
    }
    // With only one lookup, id here is always R.id.tv_num; getResourceName turns it into the
    // package, type and entry name added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
