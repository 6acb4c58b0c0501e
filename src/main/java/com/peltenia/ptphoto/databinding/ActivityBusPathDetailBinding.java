/*
 * Inflates the activity_bus_path_detail layout and exposes thirteen child views, an ImageView,
 * nine TextViews, two LinearLayouts and a RecyclerView, as final fields on a LinearLayout root.
 * Both inflate overloads delegate to bind, which searches the tree once per id in declaration
 * order. bind builds the instance only when all thirteen are present. A missing view stops the
 * search and is reported by name, so a binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class ActivityBusPathDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvStartStation;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvLineInfo;

  @NonNull
  public final LinearLayout layoutNearestStation;

  @NonNull
  public final TextView tvNearestStation;

  @NonNull
  public final LinearLayout layoutVehicles;

  @NonNull
  public final TextView tvFirstVehicleTip;

  @NonNull
  public final TextView tvFirstVehicleRemain;

  @NonNull
  public final TextView tvSecondVehicleTip;

  @NonNull
  public final TextView tvSecondVehicleRemain;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments arrive in the same order bind resolves them; keep that order in sync when adding or
   * removing a view.
   */
  private ActivityBusPathDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView tvLineName, @NonNull TextView tvStartStation, @NonNull TextView tvEndStation, @NonNull TextView tvLineInfo, @NonNull LinearLayout layoutNearestStation, @NonNull TextView tvNearestStation, @NonNull LinearLayout layoutVehicles, @NonNull TextView tvFirstVehicleTip, @NonNull TextView tvFirstVehicleRemain, @NonNull TextView tvSecondVehicleTip, @NonNull TextView tvSecondVehicleRemain, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.tvLineName = tvLineName;
    this.tvStartStation = tvStartStation;
    this.tvEndStation = tvEndStation;
    this.tvLineInfo = tvLineInfo;
    this.layoutNearestStation = layoutNearestStation;
    this.tvNearestStation = tvNearestStation;
    this.layoutVehicles = layoutVehicles;
    this.tvFirstVehicleTip = tvFirstVehicleTip;
    this.tvFirstVehicleRemain = tvFirstVehicleRemain;
    this.tvSecondVehicleTip = tvSecondVehicleTip;
    this.tvSecondVehicleRemain = tvSecondVehicleRemain;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusPathDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusPathDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root rather than the parent, so bind's
    // LinearLayout cast applies to this layout; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.activity_bus_path_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; attachToParent true with the single-argument overload's null
      // parent is never passed, but a direct call with null would throw NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusPathDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Example: if tv_line_info is absent, the fifth step sets id to R.id.tv_line_info, finds null
    // and breaks. The remaining eight ids are skipped, and the exception names tv_line_info even
    // if later views are also missing.
    missingId: {
      id = R.id.back;
      // findViewById is generic, so each assignment casts; a view of a different class under one
      // of these ids throws ClassCastException instead of reaching the missing-id path.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_line_name;
      TextView tvLineName = rootView.findViewById(id);
      if (tvLineName == null) {
        break missingId;
      }

      id = R.id.tv_start_station;
      TextView tvStartStation = rootView.findViewById(id);
      if (tvStartStation == null) {
        break missingId;
      }

      id = R.id.tv_end_station;
      TextView tvEndStation = rootView.findViewById(id);
      if (tvEndStation == null) {
        break missingId;
      }

      id = R.id.tv_line_info;
      TextView tvLineInfo = rootView.findViewById(id);
      if (tvLineInfo == null) {
        break missingId;
      }

      id = R.id.layout_nearest_station;
      LinearLayout layoutNearestStation = rootView.findViewById(id);
      if (layoutNearestStation == null) {
        break missingId;
      }

      id = R.id.tv_nearest_station;
      TextView tvNearestStation = rootView.findViewById(id);
      if (tvNearestStation == null) {
        break missingId;
      }

      id = R.id.layout_vehicles;
      LinearLayout layoutVehicles = rootView.findViewById(id);
      if (layoutVehicles == null) {
        break missingId;
      }

      id = R.id.tv_first_vehicle_tip;
      TextView tvFirstVehicleTip = rootView.findViewById(id);
      if (tvFirstVehicleTip == null) {
        break missingId;
      }

      id = R.id.tv_first_vehicle_remain;
      TextView tvFirstVehicleRemain = rootView.findViewById(id);
      if (tvFirstVehicleRemain == null) {
        break missingId;
      }

      id = R.id.tv_second_vehicle_tip;
      TextView tvSecondVehicleTip = rootView.findViewById(id);
      if (tvSecondVehicleTip == null) {
        break missingId;
      }

      id = R.id.tv_second_vehicle_remain;
      TextView tvSecondVehicleRemain = rootView.findViewById(id);
      if (tvSecondVehicleRemain == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups returned non-null; throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityBusPathDetailBinding((LinearLayout) rootView, back, tvLineName, tvStartStation, tvEndStation, tvLineInfo, layoutNearestStation, tvNearestStation, layoutVehicles, tvFirstVehicleTip, tvFirstVehicleRemain, tvSecondVehicleTip, tvSecondVehicleRemain, recyclerView);
    }
    // getResourceName returns a name like package:id/tv_line_info, and the message is the
    // StringDecoder result with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
