/*
 * Wraps the item_player_banner layout, whose ConstraintLayout root holds a TextView and an
 * ImageView. Both inflate overloads end in bind. bind passes the root itself as one of the views
 * and requires the two children before it builds the wrapper, and getRoot returns the root.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemPlayerBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ItemPlayerBannerBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvFirst, @NonNull ImageView videoImage) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlayerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true; that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_player_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast instead of looked up, because it is the view itself. If the root is not a
      // ConstraintLayout, ClassCastException is thrown before any child id is checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      // Setting id before each lookup means a break leaves id on the first missing child. For
      // example, if tv_first is missing, id is R.id.tv_first.
      id = R.id.tv_first;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      // The same root view fills both the root and rootView constructor arguments.
      return new ItemPlayerBannerBinding((ConstraintLayout) rootView, rootView2, tvFirst,
          videoImage);
    }
    // Looks up the resource name of the failing id and appends it to a decoded prefix for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
.concat(missingId));
  }
}
