/*
 * Binds fragment_ride_code, whose LinearLayout root must contain the TextView btn_ride_code.
 * inflate produces the view tree, and bind checks the one required view before returning an
 * immutable binding.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class FragmentRideCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view with id btn_ride_code must be a TextView or a subclass of
   * it. Otherwise the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnRideCode;

  private FragmentRideCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRideCode) {
    this.rootView = rootView;
    this.btnRideCode = btnRideCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching; the caller must add the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only reads layout params from parent. Attaching is
    // done by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ride_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideCodeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The id is assigned before the lookup so that the failure path after a break can name this
      // view.
      id = R.id.btn_ride_code;
      TextView btnRideCode = rootView.findViewById(id);
      if (btnRideCode == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException.
      return new FragmentRideCodeBinding((LinearLayout) rootView, btnRideCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
