/*
 * Wraps the item_mine_barrageview layout, whose ConstraintLayout root holds a ShapeImageView and a
 * TextView. Inflation always goes through bind, which checks both children in a fixed order and
 * throws if either is absent. The wrapper keeps the root for getRoot.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemMineBarrageviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ItemMineBarrageviewBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeImageView imgBarrageHead, @NonNull TextView tvBarrageContent) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMineBarrageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBarrageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that parent's layout params apply, and it is added by
    // hand only when attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_barrageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBarrageviewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the error path. id
    // already holds the failing view's id when the jump happens.
    missingId: {
      id = R.id.img_barrage_head;
      ShapeImageView imgBarrageHead = rootView.findViewById(id);
      if (imgBarrageHead == null) {
        break missingId;
      }

      id = R.id.tv_barrage_content;
      TextView tvBarrageContent = rootView.findViewById(id);
      if (tvBarrageContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMineBarrageviewBinding((ConstraintLayout) rootView, imgBarrageHead,
          tvBarrageContent);
    }
    // If the head image is missing, the message ends with the resource name for
    // R.id.img_barrage_head, because tv_barrage_content is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
.concat(missingId));
  }
}
