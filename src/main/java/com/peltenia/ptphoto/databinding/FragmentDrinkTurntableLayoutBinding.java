/*
 * Binds the drink turntable layout: a LinearLayout root and three ImageViews for back, disk and
 * button. Unlike the checked bindings, bind stores whatever each lookup returns, so any child may
 * be null and no exception names a missing id.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class FragmentDrinkTurntableLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final ImageView appBack;

  @Nullable
  public final ImageView imgDiskView;

  @Nullable
  public final ImageView imgButtonView;

  /**
   * Private; the three image fields may be null, as bind passes raw lookup results.
   */
  private FragmentDrinkTurntableLayoutBinding(@NonNull LinearLayout rootView, @Nullable ImageView appBack, @Nullable ImageView imgDiskView, @Nullable ImageView imgButtonView) {
    this.rootView = rootView;
    this.appBack = appBack;
    this.imgDiskView = imgDiskView;
    this.imgButtonView = imgButtonView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrinkTurntableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is not placed anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrinkTurntableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the manual addView runs for attachToParent true
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drink_turntable_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrinkTurntableLayoutBinding bind(@NonNull View rootView) {
    // Each lookup result is kept as is, so callers must null-check the fields before use.
    ImageView appBack = rootView.findViewById(R.id.app_back);
    ImageView imgDiskView = rootView.findViewById(R.id.img_disk_view);
    ImageView imgButtonView = rootView.findViewById(R.id.img_button_view);
    // The cast still requires the root to be a LinearLayout, or it throws ClassCastException.
    return new FragmentDrinkTurntableLayoutBinding((LinearLayout) rootView, appBack, imgDiskView, imgButtonView);
  }
}
