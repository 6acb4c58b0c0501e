/*
 * Wraps the item_recycle_solar_terms layout, whose root is a ShapeConstraintLayout. inflate builds
 * the tree and defers to bind, which requires iv_image, tv_date and tv_title to exist under the
 * root before it constructs the object. Callers reach the row through getRoot.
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

public final class ItemRecycleSolarTermsBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  private ItemRecycleSolarTermsBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleSolarTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleSolarTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root without attaching it; the addView below
    // attaches it only when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_recycle_solar_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleSolarTermsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id recorded for the error message.
    int id;
    missingId: {
      id = R.id.iv_image;
      // The lookups check that each required child exists, in this order; the first absent one
      // decides which resource the error names.
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ShapeConstraintLayout throws ClassCastException here, after all three
      // children were found.
      return new ItemRecycleSolarTermsBinding((ShapeConstraintLayout) rootView, ivImage, tvDate,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
