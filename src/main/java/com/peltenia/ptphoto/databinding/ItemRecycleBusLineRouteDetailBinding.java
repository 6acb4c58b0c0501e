/*
 * Binds item_recycle_bus_line_route_detail, a LinearLayout root with an ImageView under iv_current
 * and a TextView under tv_station_name. inflate builds the view tree and hands it to bind, which
 * finds both children and throws if either is missing. Callers therefore get either a complete
 * binding or an exception.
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
import com.xzy.tqgjz.R;

public final class ItemRecycleBusLineRouteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurrent;

  @NonNull
  public final TextView tvStationName;

  private ItemRecycleBusLineRouteDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCurrent, @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.ivCurrent = ivCurrent;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBusLineRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBusLineRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_bus_line_route_detail, parent, false);
    // When attachToParent is true, the root is added after inflation with the parent's layout
    // params already applied. parent must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBusLineRouteDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // iv_current is checked first, so if both ids are missing the message names iv_current.
      id = R.id.iv_current;
      ImageView ivCurrent = rootView.findViewById(id);
      if (ivCurrent == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      return new ItemRecycleBusLineRouteDetailBinding((LinearLayout) rootView, ivCurrent, tvStationName);
    }
    // Reached only through a break, so id holds a real lookup id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
