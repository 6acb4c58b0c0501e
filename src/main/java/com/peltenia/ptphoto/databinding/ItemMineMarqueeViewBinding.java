/*
 * Wraps the item_mine_marquee_view layout, whose RelativeLayout root holds a ShapeImageView, a
 * LinearLayout and three TextViews. Inflation always ends in bind, which looks up the five
 * children one by one and stops at the first one missing. When all five are found, it builds the
 * wrapper around the root, which getRoot returns.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemMineMarqueeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private ItemMineMarqueeViewBinding(@NonNull RelativeLayout root,
      @NonNull ShapeImageView imgMarqueeHead, @NonNull LinearLayout llContent,
      @NonNull TextView tvMarqueeContent, @NonNull TextView tvName, @NonNull TextView tvResult) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMineMarqueeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMarqueeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params are used, then calls addView only
    // when attachToParent is true. A null parent is only valid when that flag is false.
    View root = inflater.inflate(R.layout.item_mine_marquee_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMarqueeViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which missing view gets reported. Every assignment to id comes before
    // its findViewById, so a break leaves id pointing at the failing child.
    missingId: {
      id = R.id.img_marquee_head;
      ShapeImageView imgMarqueeHead = rootView.findViewById(id);
      if (imgMarqueeHead == null) {
        break missingId;
      }

      // For example, if img_marquee_head is present but ll_content is absent, the block exits
      // here, and tv_marquee_content, tv_name and tv_result are never searched.
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_marquee_content;
      TextView tvMarqueeContent = rootView.findViewById(id);
      if (tvMarqueeContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root must be a RelativeLayout, or
      // the cast throws.
      return new ItemMineMarqueeViewBinding((RelativeLayout) rootView, imgMarqueeHead, llContent,
          tvMarqueeContent, tvName, tvResult);
    }
    // Turns the id left by the break into a resource name and appends it to a decoded prefix for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
.concat(missingId));
  }
}
