/*
 * Binds the item_recycle_zlqs_hone layout: inflate creates its views and passes the root to bind,
 * which requires iv_icon, tv_addess, tv_text and tv_title under that root. If all four are found
 * the object is built; otherwise a NullPointerException names the missing child. getRoot returns
 * the ShapeConstraintLayout root.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemRecycleZlqsHoneBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  private ItemRecycleZlqsHoneBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvAddess, @NonNull TextView tvText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleZlqsHoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is created detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleZlqsHoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycle_zlqs_hone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleZlqsHoneBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id recorded for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_addess;
      TextView tvAddess = rootView.findViewById(R.id.tv_addess);
      if (tvAddess == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the argument of bind to be a ShapeConstraintLayout.
      return new ItemRecycleZlqsHoneBinding((ShapeConstraintLayout) rootView, ivIcon, tvAddess,
          tvText, tvTitle);
    }
    // getResourceName gives the package-qualified name of the id; an id unknown to the resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
