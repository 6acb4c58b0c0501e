/*
 * Binds the views of the fragment_setting layout to typed fields, so callers reach them without
 * repeated findViewById calls. Either inflate overload inflates that layout and passes the new
 * root to bind, and bind can also wrap a tree the caller already has. bind resolves all 19 child
 * ids in field order and stops at the first one not found by throwing, so a binding object exists
 * only when every field is non-null. The root must be a ConstraintLayout, because bind casts it to
 * that type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

/**
 * The constructor is private, so instances come only from bind, called directly or through
 * inflate. Every field is final and stays tied to one inflated tree.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatValue;

  @NonNull
  public final TextView tvRightAnswer;

  @NonNull
  public final TextView tvTotalAnswer;

  /**
   * A ConstraintLayout Group: changing its visibility applies that visibility to every view the
   * layout lists in the group, so one call shows or hides the whole set.
   */
  @NonNull
  public final Group memberInfoGroup;

  @NonNull
  public final Group answerStatsGroup;

  @NonNull
  public final Group withdrawGroup;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnAgreement;

  @NonNull
  public final TextView btnAccountLogout;

  /**
   * Declared as plain View, so bind accepts any view type under this id, and callers need a cast
   * for anything beyond View methods.
   */
  @NonNull
  public final View conditionalItem;

  @NonNull
  public final TextView btnPersonalRecommend;

  @NonNull
  public final TextView btnAboutUs;

  @NonNull
  public final TextView btnComplaint;

  @NonNull
  public final TextView btnLoginOut;

  /**
   * Only stores the arguments and checks nothing. The non-null guarantee comes from bind having
   * verified each lookup first.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull LinearLayout loginLayout, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvMoney, @NonNull TextView tvStatValue, @NonNull TextView tvRightAnswer, @NonNull TextView tvTotalAnswer, @NonNull Group memberInfoGroup, @NonNull Group answerStatsGroup, @NonNull Group withdrawGroup, @NonNull TextView btnPrivacy, @NonNull TextView btnAgreement, @NonNull TextView btnAccountLogout, @NonNull View conditionalItem, @NonNull TextView btnPersonalRecommend, @NonNull TextView btnAboutUs, @NonNull TextView btnComplaint, @NonNull TextView btnLoginOut) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.loginLayout = loginLayout;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvMoney = tvMoney;
    this.tvStatValue = tvStatValue;
    this.tvRightAnswer = tvRightAnswer;
    this.tvTotalAnswer = tvTotalAnswer;
    this.memberInfoGroup = memberInfoGroup;
    this.answerStatsGroup = answerStatsGroup;
    this.withdrawGroup = withdrawGroup;
    this.btnPrivacy = btnPrivacy;
    this.btnAgreement = btnAgreement;
    this.btnAccountLogout = btnAccountLogout;
    this.conditionalItem = conditionalItem;
    this.btnPersonalRecommend = btnPersonalRecommend;
    this.btnAboutUs = btnAboutUs;
    this.btnComplaint = btnComplaint;
    this.btnLoginOut = btnLoginOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when attaching. Inflating against parent still
    // lets its LayoutParams be generated, while the return value stays the inflated root rather
    // than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Each lookup stores its id first, so when a view is missing, id still holds the one that
    // failed and break jumps past the return to the error path. Example: if tv_money is absent,
    // the four views before it are found, id is left as R.id.tv_money, and the exception names
    // that id.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_stat_value;
      TextView tvStatValue = rootView.findViewById(id);
      if (tvStatValue == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      TextView tvRightAnswer = rootView.findViewById(id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      id = R.id.tv_total_answer;
      TextView tvTotalAnswer = rootView.findViewById(id);
      if (tvTotalAnswer == null) {
        break missingId;
      }

      id = R.id.member_info_group;
      Group memberInfoGroup = rootView.findViewById(id);
      if (memberInfoGroup == null) {
        break missingId;
      }

      id = R.id.answer_stats_group;
      Group answerStatsGroup = rootView.findViewById(id);
      if (answerStatsGroup == null) {
        break missingId;
      }

      id = R.id.withdraw_group;
      Group withdrawGroup = rootView.findViewById(id);
      if (withdrawGroup == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      TextView btnPrivacy = rootView.findViewById(id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_agreement;
      TextView btnAgreement = rootView.findViewById(id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btn_account_logout;
      TextView btnAccountLogout = rootView.findViewById(id);
      if (btnAccountLogout == null) {
        break missingId;
      }

      id = R.id.conditional_item;
      View conditionalItem = rootView.findViewById(id);
      if (conditionalItem == null) {
        break missingId;
      }

      id = R.id.btn_personal_recommend;
      TextView btnPersonalRecommend = rootView.findViewById(id);
      if (btnPersonalRecommend == null) {
        break missingId;
      }

      id = R.id.btn_about_us;
      TextView btnAboutUs = rootView.findViewById(id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btn_complaint;
      TextView btnComplaint = rootView.findViewById(id);
      if (btnComplaint == null) {
        break missingId;
      }

      id = R.id.btn_login_out;
      TextView btnLoginOut = rootView.findViewById(id);
      if (btnLoginOut == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentSettingBinding((ConstraintLayout) rootView, btnBack, loginLayout, ivAvatar, tvNickname, tvMoney, tvStatValue, tvRightAnswer, tvTotalAnswer, memberInfoGroup, answerStatsGroup, withdrawGroup, btnPrivacy, btnAgreement, btnAccountLogout, conditionalItem, btnPersonalRecommend, btnAboutUs, btnComplaint, btnLoginOut);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example ending in
    // id/tv_money, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the missing view, after whatever prefix
    // StringDecoder returns for its arguments.
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
