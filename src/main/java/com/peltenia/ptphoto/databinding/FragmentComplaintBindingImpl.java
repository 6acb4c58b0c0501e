/*
 * Implements the complaint holder's bindable variables with a dirty-flag bitmask. The setters
 * store a value, set a bit and request a rebind. executeBindings later snapshots and clears the
 * bits, and updates the customer-service view when the relevant bits are set. The constructor
 * wires the click listener once and calls invalidateAll, so the first binding pass always
 * evaluates the visibility expression.
 */
package com.peltenia.ptphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.peltenia.ptphoto.viewmodel.state.ComplaintViewModel;

/**
 * The bound expressions of fragment_complaint: the customer-service entry shows when the service centre's
 * `suggestionShow` is 1, and a tap on it posts to the model's `statusLiveData`, which the page answers with the
 * customer-service dialog.
 */
public class FragmentComplaintBindingImpl extends FragmentComplaintBinding {
  /**
   * Variable ids accepted by setVariable; any other id is rejected there.
   */
  static final int BR_MODEL = 1;
  static final int BR_SUGGESTION_SHOW = 3;

  /**
   * Bit 0x1 marks the model, 0x2 suggestionShow, and 0x4 a full invalidation. The initial -1 is
   * replaced by invalidateAll inside the constructor.
   */
  private long mDirtyFlags = -1;

  public FragmentComplaintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    // Reads mModel at click time, so a later setModel takes effect without re-registering. A tap
    // while the model is null does nothing.
    tvCustomService.setOnClickListener(v -> {
      ComplaintViewModel model = mModel;
      if (model != null) {
        model.getStatusLiveData().setValue(true);
      }
    });
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. Any pending bits are replaced, which is harmless because 0x4
      // alone already forces the visibility update.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Each recognised id casts the object to the setter's type, so a value of the wrong type
    // throws ClassCastException; unknown ids return false.
    if (variableId == BR_MODEL) {
      setModel((ComplaintViewModel) variable);
      return true;
    }
    if (variableId == BR_SUGGESTION_SHOW) {
      setSuggestionShow((Integer) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(@Nullable ComplaintViewModel model) {
    this.mModel = model;
    synchronized (this) {
      // The model bit is outside the 0x6 mask checked in executeBindings, so a model change alone
      // schedules a pass that updates no view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR_MODEL);
    super.requestRebind();
  }

  @Override
  public void setSuggestionShow(@Nullable Integer suggestionShow) {
    this.mSuggestionShow = suggestionShow;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR_SUGGESTION_SHOW);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock, so a setter that runs while bindings execute sets fresh
      // bits and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x6 matches the suggestionShow bit or the invalidation bit. For example, show = 1 gives
    // VISIBLE, while null, 0 or 2 give GONE.
    if ((dirtyFlags & 0x6L) != 0) {
      Integer show = mSuggestionShow;
      tvCustomService.setVisibility(show != null && show == 1 ? View.VISIBLE : View.GONE);
    }
  }
}
