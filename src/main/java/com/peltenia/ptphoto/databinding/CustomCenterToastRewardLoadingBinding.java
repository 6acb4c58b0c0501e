/*
 * Binds the custom_center_toast_reward_loading layout, whose root must be a ConstraintLayout
 * holding a PAGView and a ProgressBar. inflate builds the tree and hands the root to bind, which
 * checks both children and throws a NullPointerException naming the first one absent.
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

import org.libpag.PAGView;

public final class CustomCenterToastRewardLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CustomCenterToastRewardLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull PAGView pagView, @NonNull ProgressBar pbAdLoading) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCenterToastRewardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent's layout params still apply, then attaches manually;
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static CustomCenterToastRewardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_center_toast_reward_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCenterToastRewardLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // pag_view is checked first, so if both children are missing the error names pag_view and
      // pb_ad_loading is never looked up.
      PAGView pagView = rootView.findViewById(R.id.pag_view);
      if (pagView == null) {
        id = R.id.pag_view;
        break missingId;
      }
      ProgressBar pbAdLoading = rootView.findViewById(R.id.pb_ad_loading);
      if (pbAdLoading == null) {
        id = R.id.pb_ad_loading;
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is some other ViewGroup type.
      return new CustomCenterToastRewardLoadingBinding((ConstraintLayout) rootView, pagView,
          pbAdLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
