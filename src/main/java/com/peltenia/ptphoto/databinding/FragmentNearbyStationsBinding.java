/*
 * Binds fragment_nearby_stations, a LinearLayout root whose only required child is a RecyclerView
 * with id recycler_view. inflate creates the tree and defers to bind. bind confirms the list
 * exists and returns an immutable holder for the root and the list.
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
import com.xzy.tqgjz.R;

public final class FragmentNearbyStationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is named recyclerView while its resource id is recycler_view; bind maps one to the
   * other.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentNearbyStationsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyStationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned unparented and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nearby_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyStationsBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // If the view with this id is not a RecyclerView, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentNearbyStationsBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
