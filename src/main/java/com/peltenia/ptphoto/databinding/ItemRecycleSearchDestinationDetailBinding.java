/*
 * Binds item_recycle_search_destination_detail, a ConstraintLayout root with a nested
 * ConstraintLayout under cl_item and a TextView under tv_name. bind finds both by id and returns a
 * binding only when neither is missing. The two inflate overloads inflate the layout and end in
 * bind.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class ItemRecycleSearchDestinationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.cl_item and typed as ConstraintLayout, so a view of another class under that
   * id throws ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvName;

  private ItemRecycleSearchDestinationDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleSearchDestinationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleSearchDestinationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_search_destination_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and with a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleSearchDestinationDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRecycleSearchDestinationDetailBinding((ConstraintLayout) rootView, clItem, tvName);
    }
    // Example: if cl_item exists but tv_name does not, id holds R.id.tv_name here and its resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
