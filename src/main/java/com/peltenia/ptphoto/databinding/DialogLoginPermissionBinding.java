/*
 * Inflates dialog_login_permission and binds it to a RelativeLayout root. Both inflate overloads
 * hand the view tree to bind, which looks up five descendants: an ImageView, a
 * ShapeRelativeLayout, a ShapeTextView and two TextViews. Because findViewById searches the root
 * and all of its descendants, a view can sit inside rl_content or anywhere else in the tree and
 * still be found. If any id is absent, binding throws with that id's resource name.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class DialogLoginPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot; no child view reference is kept on the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  private DialogLoginPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ShapeRelativeLayout rlContent,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root carries no layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the root is added to parent at
    // most once, by the addView below. A true flag with a null parent fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_login_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPermissionBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // A view found under one of these ids but of a different class fails with ClassCastException
    // at its assignment, because findViewById casts to the declared type. The missing-id exception
    // below is not thrown in that case.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The id rl_content is looked up as a ShapeRelativeLayout here.
      id = R.id.rl_content;
      ShapeRelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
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

      // Reached only when all five lookups succeed; the root must also be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new DialogLoginPermissionBinding((RelativeLayout) rootView, ivClose, rlContent,
          tvConfirm, tvPrivacyPolicy, tvUserAgreement);
    }
    // id is the resource of the lookup that broke out; its full name is appended to the
    // StringDecoder result to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
