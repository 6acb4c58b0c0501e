/*
 * Wraps the item_nearby_stations_list layout, whose RelativeLayout root holds a ConstraintLayout,
 * an ImageView and four TextViews. Both inflate overloads pass the inflated view to bind. bind
 * checks the six children in order and throws at the first one absent; otherwise it builds the
 * wrapper, which returns the root from getRoot.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemNearbyStationsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private ItemNearbyStationsListBinding(@NonNull RelativeLayout root,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView imgCurrentState,
      @NonNull TextView tvBusDes, @NonNull TextView tvBusName, @NonNull TextView tvCurrentState,
      @NonNull TextView tvNextBus) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNearbyStationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyStationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view unattached so that parent's layout params apply, and addView runs
    // only when attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_nearby_stations_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyStationsListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup straight to the error path. The id set just
    // before each search is the one reported.
    missingId: {
      // cl_root is found by id inside the root, so it is a separate view from the RelativeLayout
      // root.
      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.img_current_state;
      ImageView imgCurrentState = rootView.findViewById(id);
      if (imgCurrentState == null) {
        break missingId;
      }

      id = R.id.tv_bus_des;
      TextView tvBusDes = rootView.findViewById(id);
      if (tvBusDes == null) {
        break missingId;
      }

      id = R.id.tv_bus_name;
      TextView tvBusName = rootView.findViewById(id);
      if (tvBusName == null) {
        break missingId;
      }

      id = R.id.tv_current_state;
      TextView tvCurrentState = rootView.findViewById(id);
      if (tvCurrentState == null) {
        break missingId;
      }

      id = R.id.tv_next_bus;
      TextView tvNextBus = rootView.findViewById(id);
      if (tvNextBus == null) {
        break missingId;
      }

      // Runs only when all six lookups found a view. A root that is not a RelativeLayout makes the
      // cast throw.
      return new ItemNearbyStationsListBinding((RelativeLayout) rootView, clRoot, imgCurrentState,
          tvBusDes, tvBusName, tvCurrentState, tvNextBus);
    }
    // For example, if img_current_state is missing, id stays R.id.img_current_state, and the four
    // TextViews are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
.concat(missingId));
  }
}
