/*
 * Inflates the activity_open_vip_card layout and holds typed references to eight child views under
 * a LinearLayout root. These are an ImageView, five TextViews, a CheckBox and a RecyclerView. Both
 * inflate overloads end in bind, which resolves the ids in declaration order. The constructor runs
 * only when all eight are present, so no field is ever null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class ActivityOpenVipCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnOpenVip;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCornerText;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvPrivacy;

  private ActivityOpenVipCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView btnOpenVip, @NonNull CheckBox cbAgreement, @NonNull RecyclerView rvPrice, @NonNull TextView tvAgreement, @NonNull TextView tvCornerText, @NonNull TextView tvPriceTip, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOpenVip = btnOpenVip;
    this.cbAgreement = cbAgreement;
    this.rvPrice = rvPrice;
    this.tvAgreement = tvAgreement;
    this.tvCornerText = tvCornerText;
    this.tvPriceTip = tvPriceTip;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind casts; a non-null
    // parent still sets layout params.
    View root = inflater.inflate(R.layout.activity_open_vip_card, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipCardBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Example: if cb_agreement is absent, id is R.id.cb_agreement at the break, and rv_price
    // through tv_privacy are never searched.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_open_vip;
      // Assigned as a TextView, so any TextView subclass under this id is accepted, while a
      // non-TextView throws ClassCastException.
      TextView btnOpenVip = rootView.findViewById(id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      // The cast to CheckBox on assignment means another widget class under this id throws
      // ClassCastException rather than taking the missing-id path.
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = rootView.findViewById(id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_corner_text;
      TextView tvCornerText = rootView.findViewById(id);
      if (tvCornerText == null) {
        break missingId;
      }

      id = R.id.tv_price_tip;
      TextView tvPriceTip = rootView.findViewById(id);
      if (tvPriceTip == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityOpenVipCardBinding((LinearLayout) rootView, btnClose, btnOpenVip, cbAgreement, rvPrice, tvAgreement, tvCornerText, tvPriceTip, tvPrivacy);
    }
    // id still holds the first missing id, whose full resource name is appended to the
    // StringDecoder result in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
