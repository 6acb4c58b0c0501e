/*
 * Binds the item_science_charging layout, whose root is a ShapeConstraintLayout that doubles as
 * the layout view. inflate builds the tree and calls bind, which casts the root, then requires
 * iv_top_image, tv_details and tv_title to be found before constructing the object. getRoot
 * returns that root.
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

public final class ItemScienceChargingBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  private ItemScienceChargingBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout layout, @NonNull ImageView ivTopImage,
      @NonNull TextView tvDetails, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScienceChargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScienceChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; the addView below attaches when asked and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_science_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScienceChargingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id recorded for the error message.
    int id;
    missingId: {
      // layout is the root itself, so it needs no lookup; a root of another type throws
      // ClassCastException here, before id is first set and before any child is searched.
      ShapeConstraintLayout layout = (ShapeConstraintLayout) rootView;

      id = R.id.iv_top_image;
      ImageView ivTopImage = rootView.findViewById(R.id.iv_top_image);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(R.id.tv_details);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and layout are the same object passed twice.
      return new ItemScienceChargingBinding((ShapeConstraintLayout) rootView, layout, ivTopImage,
          tvDetails, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
