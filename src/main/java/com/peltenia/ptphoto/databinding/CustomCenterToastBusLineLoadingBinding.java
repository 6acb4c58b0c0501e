/*
 * Binds the bus line loading toast layout, whose root is a ConstraintLayout holding a ProgressBar
 * with id pb_loading. inflate builds the tree and bind checks that the progress bar exists before
 * returning a binding that keeps only the root.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomCenterToastBusLineLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CustomCenterToastBusLineLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCenterToastBusLineLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied until a later addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCenterToastBusLineLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent builds the root's layout params; adding the root is left to the check below.
    View root = inflater.inflate(R.layout.custom_center_toast_bus_line_loading, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCenterToastBusLineLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.pb_loading;
      // The found view is assigned to a ProgressBar, so a view of another type under this id
      // throws ClassCastException.
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // The cast assumes the toast's root is a ConstraintLayout.
      return new CustomCenterToastBusLineLoadingBinding((ConstraintLayout) rootView, pbLoading);
    }
    // The only possible value of id here is R.id.pb_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
