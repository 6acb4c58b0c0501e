/*
 * Binds the destination select layout, a LinearLayout root, to six children: the TextViews
 * cvCancel and tvLineStart, the ImageView cvCfImageButton, the EditText etSearchInput, the
 * LinearLayout llNoResult and the RecyclerView rvSuggestInfo. inflate creates the layout detached,
 * attaches it on request and hands it to bind. bind checks each id in field order and constructs
 * the binding only when none is missing.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class ActivityBusLineDestinationSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cvCancel;

  @NonNull
  public final ImageView cvCfImageButton;

  @NonNull
  public final TextView tvLineStart;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final RecyclerView rvSuggestInfo;

  /**
   * Private and reached only through bind, so each argument has passed its null check.
   */
  private ActivityBusLineDestinationSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView cvCancel, @NonNull ImageView cvCfImageButton, @NonNull TextView tvLineStart, @NonNull EditText etSearchInput, @NonNull LinearLayout llNoResult, @NonNull RecyclerView rvSuggestInfo) {
    this.rootView = rootView;
    this.cvCancel = cvCancel;
    this.cvCfImageButton = cvCfImageButton;
    this.tvLineStart = tvLineStart;
    this.etSearchInput = etSearchInput;
    this.llNoResult = llNoResult;
    this.rvSuggestInfo = rvSuggestInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineDestinationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusLineDestinationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which bind requires;
    // parent only sets layout parameters.
    View root = inflater.inflate(R.layout.activity_bus_line_destination_select, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusLineDestinationSelectBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Order is cv_cancel, cv_cf_image_button, tv_line_start, et_search_input, ll_no_result,
      // rv_suggest_info; a miss stops the search.
      id = R.id.cv_cancel;
      TextView cvCancel = rootView.findViewById(id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.cv_cf_image_button;
      ImageView cvCfImageButton = rootView.findViewById(id);
      if (cvCfImageButton == null) {
        break missingId;
      }

      id = R.id.tv_line_start;
      TextView tvLineStart = rootView.findViewById(id);
      if (tvLineStart == null) {
        break missingId;
      }

      id = R.id.et_search_input;
      EditText etSearchInput = rootView.findViewById(id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.ll_no_result;
      LinearLayout llNoResult = rootView.findViewById(id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.rv_suggest_info;
      RecyclerView rvSuggestInfo = rootView.findViewById(id);
      if (rvSuggestInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityBusLineDestinationSelectBinding((LinearLayout) rootView, cvCancel, cvCfImageButton, tvLineStart, etSearchInput, llNoResult, rvSuggestInfo);
    }
    // If cv_cancel through et_search_input are found but ll_no_result is not, id is
    // R.id.ll_no_result and rv_suggest_info is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
