/*
 * Binds fragment_reaction_test, whose thirteen child views are all optional. bind looks up each id
 * once without any checks and passes the results straight to the constructor, so it never fails
 * because a child is missing, and any field may be null. Casting the root to LinearLayout is the
 * one check bind performs. Callers must null-check every field before use, for example before
 * setting text on tvTotalTime or a listener on btnTryAgainTest.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;

public final class FragmentReactionTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nullable like every child field here, because bind accepts a layout that lacks img_back.
   */
  @Nullable
  public final ImageView imgBack;

  @Nullable
  public final TextView tvStart;

  @Nullable
  public final ShapeTextView shapeTextView9;

  @Nullable
  public final ConstraintLayout clTestSpeed;

  @Nullable
  public final TextView tvCollectSelect;

  @Nullable
  public final TextView tvBottomTime;

  @Nullable
  public final ShapeImageView imgMainColor;

  @Nullable
  public final ShapeConstraintLayout lcResultPage;

  @Nullable
  public final TextView tvTotalTime;

  @Nullable
  public final TextView tvAverageTime;

  @Nullable
  public final TextView tvFestTime;

  @Nullable
  public final TextView tvSurmountPeople;

  @Nullable
  public final ShapeButton btnTryAgainTest;

  /**
   * Arguments follow field order. Several share the TextView type, so reordering them in bind
   * would still compile but would put views in the wrong fields.
   */
  private FragmentReactionTestBinding(@NonNull LinearLayout rootView, @Nullable ImageView imgBack, @Nullable TextView tvStart, @Nullable ShapeTextView shapeTextView9, @Nullable ConstraintLayout clTestSpeed, @Nullable TextView tvCollectSelect, @Nullable TextView tvBottomTime, @Nullable ShapeImageView imgMainColor, @Nullable ShapeConstraintLayout lcResultPage, @Nullable TextView tvTotalTime, @Nullable TextView tvAverageTime, @Nullable TextView tvFestTime, @Nullable TextView tvSurmountPeople, @Nullable ShapeButton btnTryAgainTest) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvStart = tvStart;
    this.shapeTextView9 = shapeTextView9;
    this.clTestSpeed = clTestSpeed;
    this.tvCollectSelect = tvCollectSelect;
    this.tvBottomTime = tvBottomTime;
    this.imgMainColor = imgMainColor;
    this.lcResultPage = lcResultPage;
    this.tvTotalTime = tvTotalTime;
    this.tvAverageTime = tvAverageTime;
    this.tvFestTime = tvFestTime;
    this.tvSurmountPeople = tvSurmountPeople;
    this.btnTryAgainTest = btnTryAgainTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactionTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reaction_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactionTestBinding bind(@NonNull View rootView) {
    // Each lookup is independent: a null result is stored as is and does not affect the others.
    ImageView imgBack = rootView.findViewById(R.id.img_back);
    TextView tvStart = rootView.findViewById(R.id.tv_start);
    // If the view found under an id is not of the declared type, this assignment throws
    // ClassCastException; a missing view just yields null.
    ShapeTextView shapeTextView9 = rootView.findViewById(R.id.shapeTextView9);
    ConstraintLayout clTestSpeed = rootView.findViewById(R.id.cl_test_speed);
    TextView tvCollectSelect = rootView.findViewById(R.id.tv_collect_select);
    TextView tvBottomTime = rootView.findViewById(R.id.tv_bottom_time);
    ShapeImageView imgMainColor = rootView.findViewById(R.id.img_main_color);
    ShapeConstraintLayout lcResultPage = rootView.findViewById(R.id.lc_result_page);
    TextView tvTotalTime = rootView.findViewById(R.id.tv_total_time);
    TextView tvAverageTime = rootView.findViewById(R.id.tv_average_time);
    TextView tvFestTime = rootView.findViewById(R.id.tv_fest_time);
    TextView tvSurmountPeople = rootView.findViewById(R.id.tv_surmount_people);
    ShapeButton btnTryAgainTest = rootView.findViewById(R.id.btn_try_again_test);
    // The cast is the only check, so a root other than LinearLayout throws ClassCastException here
    // even if every child lookup returned null.
    return new FragmentReactionTestBinding((LinearLayout) rootView, imgBack, tvStart, shapeTextView9, clTestSpeed, tvCollectSelect, tvBottomTime, imgMainColor, lcResultPage, tvTotalTime, tvAverageTime, tvFestTime, tvSurmountPeople, btnTryAgainTest);
  }
}
