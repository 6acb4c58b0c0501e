/*
 * Binds the bus line collection list layout, a LinearLayout root, to a back button, a
 * BusLineRecordEmptyView and a RecyclerView. inflate builds the layout detached, attaches it on
 * request and calls bind. bind finds all three children by id before it constructs the binding,
 * and it throws for the first child that is missing.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.peltenia.ptphoto.ui.widget.BusLineRecordEmptyView;
import com.xzy.tqgjz.R;

public final class ActivityBusLineCollectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever view class has id back_button is accepted.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final BusLineRecordEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityBusLineCollectListBinding(@NonNull LinearLayout rootView, @NonNull View backButton, @NonNull BusLineRecordEmptyView emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusLineCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, not parent, which bind then
    // casts.
    View root = inflater.inflate(R.layout.activity_bus_line_collect_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusLineCollectListBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back_button;
      View backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      BusLineRecordEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityBusLineCollectListBinding((LinearLayout) rootView, backButton, emptyView, recyclerView);
    }
    // With back_button present and empty_view missing, id is R.id.empty_view here and
    // recycler_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
