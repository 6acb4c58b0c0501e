/*
 * Declares the complaint page's data-binding holder: thirteen views resolved once in the
 * constructor, plus two bindable variables whose setters are left to the implementation subclass.
 * bind creates that subclass directly, and both inflate overloads route through bind. The getters
 * return only what the subclass setters last stored in mModel and mSuggestionShow.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltenia.ptphoto.ui.widget.StarBar;
import com.peltenia.ptphoto.viewmodel.state.ComplaintViewModel;
import com.xzy.tqgjz.R;

/**
 * Data binding of fragment_complaint (written by hand like the data-binding compiler would): views by id, and the
 * layout's variables `model` (BR 1, the page's ComplaintViewModel) and `suggestionShow` (BR 3, the service
 * centre's switch), which {@link FragmentComplaintBindingImpl} binds to the customer-service entry.
 */
public abstract class FragmentComplaintBinding extends ViewDataBinding {
  /**
   * Like every view field below, filled in the constructor by a plain findViewById with no null
   * check, so it holds whatever that lookup returned.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final RecyclerView rvComplaintTags;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvCustomService;

  /**
   * Written by the subclass's setModel and read by getModel and the subclass's click handler.
   */
  @Nullable
  protected ComplaintViewModel mModel;

  /**
   * Written by the subclass's setSuggestionShow and read during binding to decide the
   * customer-service entry's visibility.
   */
  @Nullable
  protected Integer mSuggestionShow;

  /**
   * Passes localFieldCount through to ViewDataBinding, then resolves each view id against the
   * given root. Unlike the view-binding classes, a missing id does not throw here.
   */
  protected FragmentComplaintBinding(Object component, View root, int localFieldCount) {
    super(component, root, localFieldCount);
    this.ivBack = root.findViewById(R.id.iv_back);
    this.btnBack = root.findViewById(R.id.btn_back);
    this.tvRating = root.findViewById(R.id.tv_rating);
    this.starBar = root.findViewById(R.id.star_bar);
    this.tvEvaluation = root.findViewById(R.id.tv_evaluation);
    this.rvTags = root.findViewById(R.id.rv_tags);
    this.rvComplaintTags = root.findViewById(R.id.rv_complaint_tags);
    this.etDescription = root.findViewById(R.id.et_description);
    this.etContact = root.findViewById(R.id.et_contact);
    this.tvExtra = root.findViewById(R.id.tv_extra);
    this.btnCommit = root.findViewById(R.id.btn_commit);
    this.btnSubmit = root.findViewById(R.id.btn_submit);
    this.tvCustomService = root.findViewById(R.id.tv_custom_service);
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setModel(@Nullable ComplaintViewModel model);

  @Nullable
  public ComplaintViewModel getModel() {
    return mModel;
  }

  /**
   * Implemented by the subclass. Only an Integer equal to 1 makes the customer-service entry
   * visible once bindings run.
   */
  public abstract void setSuggestionShow(@Nullable Integer suggestionShow);

  @Nullable
  public Integer getSuggestionShow() {
    return mSuggestionShow;
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates detached, then adds the view only if attachToRoot is true, so root must be non-null
    // in that case.
    View view = inflater.inflate(R.layout.fragment_complaint, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentComplaintBinding bind(@NonNull View view) {
    // Always returns the implementation subclass with a null DataBindingComponent, so no custom
    // binding adapters component is supplied.
    return new FragmentComplaintBindingImpl((DataBindingComponent) null, view);
  }
}
