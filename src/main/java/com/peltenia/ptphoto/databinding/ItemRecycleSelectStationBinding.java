/*
 * Gives typed access to the item_recycle_select_station row: inflate creates the views, and bind
 * confirms that clRoot and tvDirection are present before building the object. The checks run in
 * field order, so with both children missing the error names the cl_root resource. getRoot returns
 * the RelativeLayout root that bind received.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemRecycleSelectStationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final TextView tvDirection;

  private ItemRecycleSelectStationBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull TextView tvDirection) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvDirection = tvDirection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleSelectStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleSelectStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycle_select_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleSelectStationBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id recorded for the error message.
    int id;
    missingId: {
      id = R.id.cl_root;
      ShapeConstraintLayout clRoot = rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = rootView.findViewById(R.id.tv_direction);
      if (tvDirection == null) {
        break missingId;
      }

      // bind accepts any View, but this cast makes a RelativeLayout root a precondition.
      return new ItemRecycleSelectStationBinding((RelativeLayout) rootView, clRoot, tvDirection);
    }
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
