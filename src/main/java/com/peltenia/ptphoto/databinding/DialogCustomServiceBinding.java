/*
 * Declares the abstract holder for dialog_custom_service. The constructor fetches the seven views
 * once from the root and passes the component, root and local field count to ViewDataBinding. The
 * two contact strings live in protected fields read by the getters. The abstract setters are
 * implemented by DialogCustomServiceBindingImpl, which also writes the strings into the views.
 * Every inflate and bind path ends in that Impl, so callers always get an Impl instance typed as
 * this class.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xzy.tqgjz.R;

/**
 * Data binding of dialog_custom_service (written by hand like the data-binding compiler would): views by id and the
 * layout's variables `qqContact` (BR 2) and `wxContact` (BR 4), shown in their rows by
 * {@link DialogCustomServiceBindingImpl}.
 */
public abstract class DialogCustomServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutQq;

  @NonNull
  public final TextView tvQqContact;

  @NonNull
  public final TextView tvCopyQq;

  @NonNull
  public final LinearLayout layoutWx;

  @NonNull
  public final TextView tvWxContact;

  @NonNull
  public final TextView tvCopyWx;

  @Nullable
  protected String mQqContact;

  @Nullable
  protected String mWxContact;

  /**
   * View lookups happen here, before the subclass constructor body runs. The fields are therefore
   * already set when DialogCustomServiceBindingImpl's constructor calls invalidateAll.
   */
  protected DialogCustomServiceBinding(Object component, View root, int localFieldCount) {
    super(component, root, localFieldCount);
    this.ivClose = root.findViewById(R.id.iv_close);
    this.layoutQq = root.findViewById(R.id.layout_qq);
    this.tvQqContact = root.findViewById(R.id.tv_qq_contact);
    this.tvCopyQq = root.findViewById(R.id.tv_copy_qq);
    this.layoutWx = root.findViewById(R.id.layout_wx);
    this.tvWxContact = root.findViewById(R.id.tv_wx_contact);
    this.tvCopyWx = root.findViewById(R.id.tv_copy_wx);
  }

  public abstract void setQqContact(@Nullable String qqContact);

  @Nullable
  public String getQqContact() {
    return mQqContact;
  }

  public abstract void setWxContact(@Nullable String wxContact);

  @Nullable
  public String getWxContact() {
    return mWxContact;
  }

  @NonNull
  public static DialogCustomServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated with attachToRoot false, and added to root only when attachToRoot is true, which
    // then requires root to be non-null.
    View view = inflater.inflate(R.layout.dialog_custom_service, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogCustomServiceBinding bind(@NonNull View view) {
    // Always creates the Impl with no DataBindingComponent. The cast only fixes the null to the
    // constructor's parameter type.
    return new DialogCustomServiceBindingImpl((DataBindingComponent) null, view);
  }
}
