/*
 * Binds the dialog_open_vip_new_people layout, the largest of these dialog bindings, whose root is
 * a RelativeLayout. bind requires nine descendants: a TextView, a CheckBox, an ImageView, a
 * LinearLayout, a RelativeLayout, two ShapeTextViews and two TextViews. Both inflate overloads
 * pass the inflated tree to bind, so each instance has passed every lookup. The first id not found
 * ends binding with a NullPointerException naming it.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class DialogOpenVipNewPeopleBinding implements ViewBinding {
  /**
   * Returned by getRoot; the nine children given to the constructor are not stored.
   */
  @NonNull
  private final RelativeLayout rootView;

  private DialogOpenVipNewPeopleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnOpenVip, @NonNull CheckBox checkAgree, @NonNull ImageView dialogClose,
      @NonNull LinearLayout llPrice, @NonNull RelativeLayout rlContent,
      @NonNull ShapeTextView tvCountDown, @NonNull ShapeTextView tvPrice,
      @NonNull TextView tvRuleContent, @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenVipNewPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenVipNewPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below is the only attach. A true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_open_vip_new_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenVipNewPeopleBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // The lookups stop at the first null, so at most one missing id is reported per call. For
    // example, with ll_price and tv_price both absent, the message names ll_price and the five
    // later lookups never run.
    missingId: {
      id = R.id.btn_open_vip;
      // btn_open_vip is read as a TextView. A view under this id that is not a TextView throws
      // ClassCastException at this assignment, before any later id is looked up.
      TextView btnOpenVip = rootView.findViewById(id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.check_agree;
      CheckBox checkAgree = rootView.findViewById(id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rl_content;
      // This rl_content lookup is separate from the root: it must be a RelativeLayout found
      // somewhere at or below the root.
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      ShapeTextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ShapeTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rule_content;
      TextView tvRuleContent = rootView.findViewById(id);
      if (tvRuleContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = rootView.findViewById(id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // The constructor receives all nine views but keeps only the root, which must be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new DialogOpenVipNewPeopleBinding((RelativeLayout) rootView, btnOpenVip, checkAgree,
          dialogClose, llPrice, rlContent, tvCountDown, tvPrice, tvRuleContent, tvVipTitle);
    }
    // id holds the lookup that broke out; its full resource name is appended to the StringDecoder
    // result to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
