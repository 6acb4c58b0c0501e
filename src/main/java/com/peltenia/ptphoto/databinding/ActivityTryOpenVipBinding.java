/*
 * Wraps the activity_try_open_vip layout in a holder of eight named children: a button-like
 * TextView, a close ImageView, a LinearLayout, and five TextViews for agreement and price text.
 * inflate produces the tree unattached, adds it to the parent on request, and always finishes
 * through bind. bind looks up each id in field order and throws at the first one absent, naming it
 * by resource name. Every holder it returns therefore has all eight views non-null. Callers reach
 * the views through the public final fields and use getRoot for the top LinearLayout.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class ActivityTryOpenVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOpenVip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutPayType;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  private ActivityTryOpenVipBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOpenVip, @NonNull ImageView ivClose, @NonNull LinearLayout layoutPayType, @NonNull TextView tvAgreement, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.ivClose = ivClose;
    this.layoutPayType = layoutPayType;
    this.tvAgreement = tvAgreement;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTryOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTryOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so attaching is decided below. A non-null parent only
    // contributes layout params here, and attachToParent true with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_try_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTryOpenVipBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the id that was not found.
    // For example, if btn_open_vip and iv_close exist but layout_pay_type does not, id is
    // R.id.layout_pay_type and later ids are never checked.
    missingId: {
      id = R.id.btn_open_vip;
      TextView btnOpenVip = rootView.findViewById(id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_pay_type;
      LinearLayout layoutPayType = rootView.findViewById(id);
      if (layoutPayType == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. Argument order must match the private
      // constructor's parameter order exactly, because several parameters share the TextView type
      // and a swap would still compile.
      return new ActivityTryOpenVipBinding((LinearLayout) rootView, btnOpenVip, ivClose, layoutPayType, tvAgreement, tvOriginalPrice, tvPrice, tvPrivacyPolicy, tvUserAgreement);
    }
    // getResourceName renders the failing id as package:type/entry, so the message names the view
    // rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
