/*
 * Binds the item_recycle_bus_line_list_new layout, whose LinearLayout root contains six views
 * looked up by id, one of them a Lottie animation view. Callers either inflate through one of the
 * inflate overloads or wrap an already inflated view with bind. Every path creates the instance in
 * bind, and only after every lookup has succeeded. The fields are final and set once, so a binding
 * stays tied to the view tree it was built from.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.xzy.tqgjz.R;

public final class ItemRecycleBusLineListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View clItem;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LottieAnimationView lottieArrive;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvStationInfo;

  @NonNull
  public final TextView tvTime;

  private ItemRecycleBusLineListNewBinding(@NonNull LinearLayout rootView, @NonNull View clItem, @NonNull ImageView ivCollect, @NonNull LottieAnimationView lottieArrive, @NonNull TextView tvLineName, @NonNull TextView tvStationInfo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivCollect = ivCollect;
    this.lottieArrive = lottieArrive;
    this.tvLineName = tvLineName;
    this.tvStationInfo = tvStationInfo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBusLineListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the layout_
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBusLineListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_bus_line_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBusLineListNewBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still names the view that
      // was not found.
      id = R.id.cl_item;
      View clItem = rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      // Example: if the layout has cl_item but lacks iv_collect, the break happens here with id
      // equal to R.id.iv_collect, and that name ends the exception message.
      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.lottie_arrive;
      LottieAnimationView lottieArrive = rootView.findViewById(id);
      if (lottieArrive == null) {
        break missingId;
      }

      id = R.id.tv_line_name;
      TextView tvLineName = rootView.findViewById(id);
      if (tvLineName == null) {
        break missingId;
      }

      id = R.id.tv_station_info;
      TextView tvStationInfo = rootView.findViewById(id);
      if (tvStationInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemRecycleBusLineListNewBinding((LinearLayout) rootView, clItem, ivCollect, lottieArrive, tvLineName, tvStationInfo, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
