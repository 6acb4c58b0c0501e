/*
 * Exposes the fragment_personal_recommend layout's back ImageView and its SwitchCompat
 * switch_recommend as typed fields. bind checks back first and then the switch, stopping at the
 * first one missing. Only when both exist does it build the binding around the LinearLayout root.
 * The inflate overloads just produce the view tree and forward it to bind.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class FragmentPersonalRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SwitchCompat switchRecommend;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees both child
   * references are non-null.
   */
  private FragmentPersonalRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull SwitchCompat switchRecommend) {
    this.rootView = rootView;
    this.back = back;
    this.switchRecommend = switchRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to the addView below, which throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_personal_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalRecommendBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // If back is present but the switch is missing, id now holds switch_recommend, so the
      // exception names that view.
      id = R.id.switch_recommend;
      SwitchCompat switchRecommend = rootView.findViewById(id);
      if (switchRecommend == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout with another root type throws
      // ClassCastException here.
      return new FragmentPersonalRecommendBinding((LinearLayout) rootView, back, switchRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
