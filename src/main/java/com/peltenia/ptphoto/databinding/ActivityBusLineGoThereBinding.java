/*
 * Binds the bus line go-there layout, a ConstraintLayout root, to twenty-seven children: EditTexts
 * etStart and etEnd, ImageViews ivBack, ivSearch and ivSwap, two pick TextViews, four
 * ShapeTextViews tvLineBus through tvLineBiking, the content, history, suggestion, route-result
 * and plan containers with their RecyclerViews and TextViews, a MapView, and views at ids K and A.
 * The constructor sets seven single-letter aliases: z, B and C for ivBack, ivSearch and ivSwap,
 * and M, N, O and L for the bus, drive, walk and biking views. inflate builds the tree detached,
 * attaches it when asked and calls bind, which constructs the binding only after every id is
 * found.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.baidu.mapapi.map.MapView;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;

public final class ActivityBusLineGoThereBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etStart;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSwap;

  @NonNull
  public final TextView tvPickStart;

  @NonNull
  public final TextView tvPickEnd;

  @NonNull
  public final ShapeTextView tvLineBus;

  @NonNull
  public final ShapeTextView tvLineDrive;

  @NonNull
  public final ShapeTextView tvLineWalk;

  @NonNull
  public final ShapeTextView tvLineBiking;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView layoutHistoryEmpty;

  @NonNull
  public final LinearLayout layoutSuggestDestination;

  @NonNull
  public final RecyclerView rvSuggestDestination;

  @NonNull
  public final TextView layoutSuggestEmpty;

  @NonNull
  public final FrameLayout layoutRouteResult;

  @NonNull
  public final RecyclerView rvBusLine;

  @NonNull
  public final LinearLayout layoutPlanLine;

  @NonNull
  public final RecyclerView rvPlanAbout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView layoutMapUnavailable;

  @NonNull
  public final TextView layoutRouteEmpty;

  /**
   * Looked up by id K after layout_route_empty; it is a TextView and has no alias.
   */
  @NonNull
  public final TextView K;

  /**
   * An ImageView found last in bind, at id A; unlike z, B and C, it comes from a separate lookup
   * and is not a copy of another field.
   */
  @NonNull
  public final ImageView A;

  /**
   * Assigned from the ivBack parameter, so z and ivBack are one ImageView; a change made through
   * either name shows on the other.
   */
  @NonNull
  public final ImageView z;

  /**
   * Holds the same ImageView as ivSearch.
   */
  @NonNull
  public final ImageView B;

  /**
   * Holds the same ImageView as ivSwap.
   */
  @NonNull
  public final ImageView C;

  /**
   * Holds the same ShapeTextView as tvLineBus.
   */
  @NonNull
  public final ShapeTextView M;

  /**
   * Holds the same ShapeTextView as tvLineDrive.
   */
  @NonNull
  public final ShapeTextView N;

  /**
   * Holds the same ShapeTextView as tvLineWalk.
   */
  @NonNull
  public final ShapeTextView O;

  /**
   * Holds the same ShapeTextView as tvLineBiking.
   */
  @NonNull
  public final ShapeTextView L;

  /**
   * Private and called only from bind with twenty-seven checked views. The seven aliases have no
   * parameters of their own and get no separate lookup, so they can never differ from their
   * sources.
   */
  private ActivityBusLineGoThereBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etStart, @NonNull EditText etEnd, @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull ImageView ivSwap, @NonNull TextView tvPickStart, @NonNull TextView tvPickEnd, @NonNull ShapeTextView tvLineBus, @NonNull ShapeTextView tvLineDrive, @NonNull ShapeTextView tvLineWalk, @NonNull ShapeTextView tvLineBiking, @NonNull FrameLayout layoutContent, @NonNull LinearLayout layoutHistory, @NonNull RecyclerView rvHistory, @NonNull TextView layoutHistoryEmpty, @NonNull LinearLayout layoutSuggestDestination, @NonNull RecyclerView rvSuggestDestination, @NonNull TextView layoutSuggestEmpty, @NonNull FrameLayout layoutRouteResult, @NonNull RecyclerView rvBusLine, @NonNull LinearLayout layoutPlanLine, @NonNull RecyclerView rvPlanAbout, @NonNull MapView mapView, @NonNull TextView layoutMapUnavailable, @NonNull TextView layoutRouteEmpty, @NonNull TextView K, @NonNull ImageView A) {
    this.rootView = rootView;
    // Aliases are assigned before the named fields, but every value comes straight from a
    // parameter, so the order of these assignments does not change the result.
    this.L = tvLineBiking;
    this.O = tvLineWalk;
    this.N = tvLineDrive;
    this.M = tvLineBus;
    this.C = ivSwap;
    this.B = ivSearch;
    this.z = ivBack;
    this.etStart = etStart;
    this.etEnd = etEnd;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivSwap = ivSwap;
    this.tvPickStart = tvPickStart;
    this.tvPickEnd = tvPickEnd;
    this.tvLineBus = tvLineBus;
    this.tvLineDrive = tvLineDrive;
    this.tvLineWalk = tvLineWalk;
    this.tvLineBiking = tvLineBiking;
    this.layoutContent = layoutContent;
    this.layoutHistory = layoutHistory;
    this.rvHistory = rvHistory;
    this.layoutHistoryEmpty = layoutHistoryEmpty;
    this.layoutSuggestDestination = layoutSuggestDestination;
    this.rvSuggestDestination = rvSuggestDestination;
    this.layoutSuggestEmpty = layoutSuggestEmpty;
    this.layoutRouteResult = layoutRouteResult;
    this.rvBusLine = rvBusLine;
    this.layoutPlanLine = layoutPlanLine;
    this.rvPlanAbout = rvPlanAbout;
    this.mapView = mapView;
    this.layoutMapUnavailable = layoutMapUnavailable;
    this.layoutRouteEmpty = layoutRouteEmpty;
    this.K = K;
    this.A = A;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineGoThereBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusLineGoThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root that bind casts to
    // ConstraintLayout; parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_bus_line_go_there, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusLineGoThereBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow constructor parameter order, from et_start through layout_route_empty, then
      // K and A; nothing after a miss is searched.
      id = R.id.et_start;
      EditText etStart = rootView.findViewById(id);
      if (etStart == null) {
        break missingId;
      }

      id = R.id.et_end;
      EditText etEnd = rootView.findViewById(id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_swap;
      ImageView ivSwap = rootView.findViewById(id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.tv_pick_start;
      TextView tvPickStart = rootView.findViewById(id);
      if (tvPickStart == null) {
        break missingId;
      }

      id = R.id.tv_pick_end;
      TextView tvPickEnd = rootView.findViewById(id);
      if (tvPickEnd == null) {
        break missingId;
      }

      id = R.id.tv_line_bus;
      // The four line views are assigned to ShapeTextView variables, so a plain TextView at these
      // ids fails the cast on assignment with ClassCastException rather than being reported as
      // missing.
      ShapeTextView tvLineBus = rootView.findViewById(id);
      if (tvLineBus == null) {
        break missingId;
      }

      id = R.id.tv_line_drive;
      ShapeTextView tvLineDrive = rootView.findViewById(id);
      if (tvLineDrive == null) {
        break missingId;
      }

      id = R.id.tv_line_walk;
      ShapeTextView tvLineWalk = rootView.findViewById(id);
      if (tvLineWalk == null) {
        break missingId;
      }

      id = R.id.tv_line_biking;
      ShapeTextView tvLineBiking = rootView.findViewById(id);
      if (tvLineBiking == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = rootView.findViewById(id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.layout_history_empty;
      TextView layoutHistoryEmpty = rootView.findViewById(id);
      if (layoutHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.layout_suggest_destination;
      LinearLayout layoutSuggestDestination = rootView.findViewById(id);
      if (layoutSuggestDestination == null) {
        break missingId;
      }

      id = R.id.rv_suggest_destination;
      RecyclerView rvSuggestDestination = rootView.findViewById(id);
      if (rvSuggestDestination == null) {
        break missingId;
      }

      id = R.id.layout_suggest_empty;
      TextView layoutSuggestEmpty = rootView.findViewById(id);
      if (layoutSuggestEmpty == null) {
        break missingId;
      }

      id = R.id.layout_route_result;
      FrameLayout layoutRouteResult = rootView.findViewById(id);
      if (layoutRouteResult == null) {
        break missingId;
      }

      id = R.id.rv_bus_line;
      RecyclerView rvBusLine = rootView.findViewById(id);
      if (rvBusLine == null) {
        break missingId;
      }

      id = R.id.layout_plan_line;
      LinearLayout layoutPlanLine = rootView.findViewById(id);
      if (layoutPlanLine == null) {
        break missingId;
      }

      id = R.id.rv_plan_about;
      RecyclerView rvPlanAbout = rootView.findViewById(id);
      if (rvPlanAbout == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.layout_map_unavailable;
      TextView layoutMapUnavailable = rootView.findViewById(id);
      if (layoutMapUnavailable == null) {
        break missingId;
      }

      id = R.id.layout_route_empty;
      TextView layoutRouteEmpty = rootView.findViewById(id);
      if (layoutRouteEmpty == null) {
        break missingId;
      }

      id = R.id.K;
      TextView K = rootView.findViewById(id);
      if (K == null) {
        break missingId;
      }

      id = R.id.A;
      ImageView A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityBusLineGoThereBinding((ConstraintLayout) rootView, etStart, etEnd, ivBack, ivSearch, ivSwap, tvPickStart, tvPickEnd, tvLineBus, tvLineDrive, tvLineWalk, tvLineBiking, layoutContent, layoutHistory, rvHistory, layoutHistoryEmpty, layoutSuggestDestination, rvSuggestDestination, layoutSuggestEmpty, layoutRouteResult, rvBusLine, layoutPlanLine, rvPlanAbout, mapView, layoutMapUnavailable, layoutRouteEmpty, K, A);
    }
    // If every view up to rv_plan_about is found but map_view is missing, id is R.id.map_view here
    // and the last four lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is StringDecoder's result followed by the missing view's full resource name.
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
