/*
 * Binds the bus route detail layout, a LinearLayout root, to eleven typed child fields, among them
 * a Lottie animation view, a Baidu MapView and a station RecyclerView. Callers either inflate the
 * layout, which builds the tree detached, optionally adds it to a parent and then binds it, or
 * call bind on an existing root. bind looks the children up in field order and constructs the
 * binding only after every one is found, so no field of a built instance is null.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.baidu.mapapi.map.MapView;
import com.xzy.tqgjz.R;

public final class ActivityBusLineBusRouteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView arriveIcon;

  /**
   * Typed as plain View, so the lookup accepts any view class at back_btn.
   */
  @NonNull
  public final View backBtn;

  @NonNull
  public final TextView lineName1;

  @NonNull
  public final TextView lineName2;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView stationDetailList;

  @NonNull
  public final TextView stationTv;

  @NonNull
  public final TextView tvBlash;

  @NonNull
  public final TextView tvOffsetTime;

  @NonNull
  public final TextView tvStationNum;

  /**
   * Private and called only from bind, so every argument has already passed its null check.
   */
  private ActivityBusLineBusRouteDetailBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView arriveIcon, @NonNull View backBtn, @NonNull TextView lineName1, @NonNull TextView lineName2, @NonNull FrameLayout mapContainer, @NonNull MapView mapView, @NonNull RecyclerView stationDetailList, @NonNull TextView stationTv, @NonNull TextView tvBlash, @NonNull TextView tvOffsetTime, @NonNull TextView tvStationNum) {
    this.rootView = rootView;
    this.arriveIcon = arriveIcon;
    this.backBtn = backBtn;
    this.lineName1 = lineName1;
    this.lineName2 = lineName2;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.stationDetailList = stationDetailList;
    this.stationTv = stationTv;
    this.tvBlash = tvBlash;
    this.tvOffsetTime = tvOffsetTime;
    this.tvStationNum = tvStationNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineBusRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusLineBusRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than parent,
    // which is what bind expects; parent, when given, only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_bus_line_bus_route_detail, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusLineBusRouteDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow field order, arrive_icon first and tv_station_num last; no later id is
      // searched after a miss.
      id = R.id.arrive_icon;
      LottieAnimationView arriveIcon = rootView.findViewById(id);
      if (arriveIcon == null) {
        break missingId;
      }

      id = R.id.back_btn;
      View backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.line_name1;
      TextView lineName1 = rootView.findViewById(id);
      if (lineName1 == null) {
        break missingId;
      }

      id = R.id.line_name2;
      TextView lineName2 = rootView.findViewById(id);
      if (lineName2 == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.station_detail_list;
      RecyclerView stationDetailList = rootView.findViewById(id);
      if (stationDetailList == null) {
        break missingId;
      }

      id = R.id.station_tv;
      TextView stationTv = rootView.findViewById(id);
      if (stationTv == null) {
        break missingId;
      }

      id = R.id.tv_blash;
      TextView tvBlash = rootView.findViewById(id);
      if (tvBlash == null) {
        break missingId;
      }

      id = R.id.tv_offset_time;
      TextView tvOffsetTime = rootView.findViewById(id);
      if (tvOffsetTime == null) {
        break missingId;
      }

      id = R.id.tv_station_num;
      TextView tvStationNum = rootView.findViewById(id);
      if (tvStationNum == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another type throws ClassCastException
      // instead of the NullPointerException below.
      return new ActivityBusLineBusRouteDetailBinding((LinearLayout) rootView, arriveIcon, backBtn, lineName1, lineName2, mapContainer, mapView, stationDetailList, stationTv, tvBlash, tvOffsetTime, tvStationNum);
    }
    // id holds the failed lookup: if every child up to map_container is found but map_view is
    // missing, id is R.id.map_view and the remaining five ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is StringDecoder's result followed by the full resource name, which
    // getResourceName gives in package:type/entry form.
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
