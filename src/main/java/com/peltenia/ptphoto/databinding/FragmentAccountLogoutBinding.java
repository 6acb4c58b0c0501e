/*
 * Binds the account-logout layout: a LinearLayout root, a back ImageView, an agreement CheckBox,
 * and cancel and confirm buttons that are TextViews. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves the four children in order and builds the holder only when
 * all are present. Otherwise it throws with the name of the first missing id.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class FragmentAccountLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Private, so callers reach a holder only through inflate or bind.
   */
  private FragmentAccountLogoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull CheckBox cbAgree, @NonNull TextView btnCancel, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.back = back;
    this.cbAgree = cbAgree;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; the view is added below, and only if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLogoutBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Checked order is back, cb_agree, btn_cancel, btn_confirm. With cb_agree absent, id is
    // R.id.cb_agree when the block exits, and the two button lookups are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      // Bound to a CheckBox, so the view with that id must be a CheckBox or subclass, or the
      // assignment fails with ClassCastException.
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new FragmentAccountLogoutBinding((LinearLayout) rootView, back, cbAgree, btnCancel, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup. Its resource name is appended to the StringDecoder result
    // for the message.
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
