/*
 * Implements the dialog_custom_service bindings with a dirty-bit scheme. Setters store a contact
 * string, mark its bit, notify the property change and request a rebind. executeBindings later
 * takes and clears the bits under the lock and sets text only on the views whose bits are marked.
 * invalidateAll marks everything, which is how the constructor makes the first pass write both
 * contacts.
 */
package com.peltenia.ptphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The bound expressions of dialog_custom_service: each contact's text in its row.
 */
public class DialogCustomServiceBindingImpl extends DialogCustomServiceBinding {
  /**
   * Variable ids accepted by setVariable and passed to notifyPropertyChanged. Any other id is
   * rejected.
   */
  static final int BR_QQ_CONTACT = 2;
  static final int BR_WX_CONTACT = 4;

  /**
   * Bit 0x1 marks qqContact as changed, 0x2 marks wxContact, and 0x4 requests a full rebind. The
   * starting value -1 has every bit set until the constructor's invalidateAll replaces it with
   * 0x4.
   */
  private long mDirtyFlags = -1;

  public DialogCustomServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any pending bits with the full-rebind bit, which both masks in executeBindings
      // include.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit means some view text is still stale.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The variable is cast to String, so passing a non-String value for either id throws
    // ClassCastException.
    if (variableId == BR_QQ_CONTACT) {
      setQqContact((String) variable);
      return true;
    }
    if (variableId == BR_WX_CONTACT) {
      setWxContact((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setQqContact(@Nullable String qqContact) {
    // The value is stored before its bit is set, so a pass triggered by requestRebind sees the new
    // string.
    this.mQqContact = qqContact;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR_QQ_CONTACT);
    super.requestRebind();
  }

  @Override
  public void setWxContact(@Nullable String wxContact) {
    this.mWxContact = wxContact;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR_WX_CONTACT);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the Impl passes zero local fields to the base class, so there are no
    // observed fields to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Flags are read and cleared together under the lock, so a setter call during this pass sets
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x5 covers the qq bit and the full-rebind bit. After only setQqContact, flags are 0x1:
    // 0x1 & 0x5 is nonzero, so tvQqContact updates, and 0x1 & 0x6 is zero, so tvWxContact is left
    // alone.
    if ((dirtyFlags & 0x5L) != 0) {
      tvQqContact.setText(mQqContact);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      tvWxContact.setText(mWxContact);
    }
  }
}
