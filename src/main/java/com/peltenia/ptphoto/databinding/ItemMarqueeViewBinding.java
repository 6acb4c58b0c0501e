/*
 * Wraps the item_marquee_view layout, whose root is a LinearLayout with an ImageView and a
 * TextView inside it. Both inflate overloads pass the inflated view to bind. bind checks that each
 * required child is present before it builds the wrapper, and getRoot returns the root view
 * afterwards.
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

public final class ItemMarqueeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ItemMarqueeViewBinding(@NonNull LinearLayout root, @NonNull ImageView imgMarqueeHead,
      @NonNull TextView tvMarqueeContent) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMarqueeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarqueeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so the parent can still supply layout params, then
    // adds the view only when attachToParent is true. In that case parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_marquee_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarqueeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first child that is
    // missing. For example, if the head image is found but tv_marquee_content is not, id ends as
    // R.id.tv_marquee_content.
    missingId: {
      id = R.id.img_marquee_head;
      ImageView imgMarqueeHead = rootView.findViewById(id);
      if (imgMarqueeHead == null) {
        break missingId;
      }

      id = R.id.tv_marquee_content;
      TextView tvMarqueeContent = rootView.findViewById(id);
      if (tvMarqueeContent == null) {
        break missingId;
      }

      return new ItemMarqueeViewBinding((LinearLayout) rootView, imgMarqueeHead, tvMarqueeContent);
    }
    // Gets the resource name of the missing id and appends it to a decoded prefix to form the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
.concat(missingId));
  }
}
