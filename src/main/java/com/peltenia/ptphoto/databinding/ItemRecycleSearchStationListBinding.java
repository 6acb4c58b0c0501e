/*
 * Binds the item_recycle_search_station_list layout, whose root is itself a ShapeLinearLayout, to
 * typed fields. inflate creates the tree and delegates to bind; bind casts the root, then finds
 * six children by id in order, and only when all are present builds the object through the private
 * constructor. The public fields give the root again as layout, plus the three station text views.
 * A missing child ends bind with a NullPointerException naming its resource, while a root of
 * another type fails the cast with ClassCastException.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemRecycleSearchStationListBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root in for both.
   */
  @NonNull
  public final ShapeLinearLayout layout;

  @NonNull
  public final ShapeTextView tvStationDesc;

  @NonNull
  public final ShapeTextView tvStationDistance;

  @NonNull
  public final TextView tvStationName;

  private ItemRecycleSearchStationListBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout layout, @NonNull ImageView ivIcon,
      @NonNull ShapeImageView ivStationDetail, @NonNull LinearLayout llStationDistance,
      @NonNull ShapeTextView tvStationDesc, @NonNull ShapeTextView tvStationDistance,
      @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvStationDesc = tvStationDesc;
    this.tvStationDistance = tvStationDistance;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleSearchStationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleSearchStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets it supply layout params; the optional
    // attach happens in the next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recycle_search_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleSearchStationListBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id recorded for the error message.
    int id;
    missingId: {
      // The root stands in for layout, so no lookup is needed and id is not set before the first
      // findViewById; a wrong root type throws here, before any child is checked.
      ShapeLinearLayout layout = (ShapeLinearLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_station_detail;
      ShapeImageView ivStationDetail = rootView.findViewById(R.id.iv_station_detail);
      if (ivStationDetail == null) {
        break missingId;
      }

      id = R.id.ll_station_distance;
      LinearLayout llStationDistance = rootView.findViewById(R.id.ll_station_distance);
      if (llStationDistance == null) {
        break missingId;
      }

      id = R.id.tv_station_desc;
      ShapeTextView tvStationDesc = rootView.findViewById(R.id.tv_station_desc);
      if (tvStationDesc == null) {
        break missingId;
      }

      id = R.id.tv_station_distance;
      ShapeTextView tvStationDistance = rootView.findViewById(R.id.tv_station_distance);
      if (tvStationDistance == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = rootView.findViewById(R.id.tv_station_name);
      if (tvStationName == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor; if the earlier cast succeeded, this
      // one does too.
      return new ItemRecycleSearchStationListBinding((ShapeLinearLayout) rootView, layout, ivIcon,
          ivStationDetail, llStationDistance, tvStationDesc, tvStationDistance, tvStationName);
    }
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
