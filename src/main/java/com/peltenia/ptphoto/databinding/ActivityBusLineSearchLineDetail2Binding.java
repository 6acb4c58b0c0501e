/*
 * Inflates the activity_bus_line_search_line_detail2 layout and holds typed references to two
 * ImageViews, a FrameLayout, a Baidu MapView and two RecyclerViews under a ConstraintLayout root.
 * Every inflate path ends in bind, which checks six ids in a fixed order. The private constructor
 * runs only when all six resolve. Otherwise bind throws NullPointerException naming the first
 * absent id.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.baidu.mapapi.map.MapView;
import com.xzy.tqgjz.R;

public final class ActivityBusLineSearchLineDetail2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout myMapView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView btnLocate;

  @NonNull
  public final RecyclerView rvLineAbout;

  @NonNull
  public final RecyclerView rvLineDetail;

  private ActivityBusLineSearchLineDetail2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull FrameLayout myMapView, @NonNull MapView mapView, @NonNull ImageView btnLocate, @NonNull RecyclerView rvLineAbout, @NonNull RecyclerView rvLineDetail) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.myMapView = myMapView;
    this.mapView = mapView;
    this.btnLocate = btnLocate;
    this.rvLineAbout = rvLineAbout;
    this.rvLineDetail = rvLineDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineSearchLineDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusLineSearchLineDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the returned view, so bind receives the layout
    // root and not the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_bus_line_search_line_detail2, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusLineSearchLineDetail2Binding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Example: if map_view is absent, id equals R.id.map_view at the break, and btn_locate,
    // rv_line_about and rv_line_detail are never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.my_map_view;
      FrameLayout myMapView = rootView.findViewById(id);
      if (myMapView == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The generic result of findViewById is cast to MapView on assignment, so a view of another
      // class under this id throws ClassCastException instead of taking the break.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.btn_locate;
      ImageView btnLocate = rootView.findViewById(id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.rv_line_about;
      RecyclerView rvLineAbout = rootView.findViewById(id);
      if (rvLineAbout == null) {
        break missingId;
      }

      id = R.id.rv_line_detail;
      RecyclerView rvLineDetail = rootView.findViewById(id);
      if (rvLineDetail == null) {
        break missingId;
      }

      return new ActivityBusLineSearchLineDetail2Binding((ConstraintLayout) rootView, ivBack, myMapView, mapView, btnLocate, rvLineAbout, rvLineDetail);
    }
    // getResourceName yields a full name of the form package:id/map_view, which is appended to the
    // StringDecoder result to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
