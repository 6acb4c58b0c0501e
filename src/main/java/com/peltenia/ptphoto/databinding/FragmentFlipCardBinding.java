/*
 * Binds the flip-card layout: a LinearLayout root plus a back ImageView, setting and again
 * TextViews, a RecyclerView and a PAGView from libpag. bind performs five unchecked lookups, so
 * every child field may be null and callers must test each one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;
import org.libpag.PAGView;

public final class FragmentFlipCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final ImageView appBack;

  @Nullable
  public final TextView tvSetting;

  @Nullable
  public final TextView tvAgain;

  @Nullable
  public final RecyclerView recyclerView;

  @Nullable
  public final PAGView pagAnim;

  /**
   * Private; all five child fields accept null because bind does not verify them.
   */
  private FragmentFlipCardBinding(@NonNull LinearLayout rootView, @Nullable ImageView appBack, @Nullable TextView tvSetting, @Nullable TextView tvAgain, @Nullable RecyclerView recyclerView, @Nullable PAGView pagAnim) {
    this.rootView = rootView;
    this.appBack = appBack;
    this.tvSetting = tvSetting;
    this.tvAgain = tvAgain;
    this.recyclerView = recyclerView;
    this.pagAnim = pagAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach; the root has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_flip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlipCardBinding bind(@NonNull View rootView) {
    // A missing id yields null here rather than an exception, unlike the checked bindings.
    ImageView appBack = rootView.findViewById(R.id.app_back);
    TextView tvSetting = rootView.findViewById(R.id.tv_setting);
    TextView tvAgain = rootView.findViewById(R.id.tv_again);
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    // If present, the view must be a PAGView or subclass, or the assignment throws
    // ClassCastException.
    PAGView pagAnim = rootView.findViewById(R.id.pag_anim);
    // Only the root cast can fail here; it requires a LinearLayout root.
    return new FragmentFlipCardBinding((LinearLayout) rootView, appBack, tvSetting, tvAgain, recyclerView, pagAnim);
  }
}
