/*
 * Inflates or wraps a search-destination list row and holds its child views in public final
 * fields. inflate builds the row from its layout, then bind looks up six children by id and passes
 * them to the private constructor. The root must be a LinearLayout, because bind casts it. The
 * constructor also sets viewDivider, clItem and tvCityHeader to the same objects as divider,
 * clRoot and cityHeader, so both names of each pair reach one view.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.xzy.tqgjz.R;

public final class ItemRecycleSearchDestinationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cityHeader;

  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final LinearLayout tvCityHeader;

  @NonNull
  public final ShapeConstraintLayout clItem;

  @NonNull
  public final View viewDivider;

  /**
   * Called only from bind, and only after every lookup returned a view, so no field of a built
   * binding is null.
   */
  private ItemRecycleSearchDestinationListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cityHeader, @NonNull ShapeConstraintLayout clRoot, @NonNull View divider, @NonNull TextView tvAddress, @NonNull TextView tvCity, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.viewDivider = divider;
    this.clItem = clRoot;
    this.tvCityHeader = cityHeader;
    this.cityHeader = cityHeader;
    this.clRoot = clRoot;
    this.divider = divider;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleSearchDestinationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleSearchDestinationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching happens in addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycle_search_destination_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleSearchDestinationListBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after any break it holds the id of the view that
    // came back null; reaching the return means all six were found.
    missingId: {
      id = R.id.city_header;
      LinearLayout cityHeader = rootView.findViewById(id);
      if (cityHeader == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ShapeConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      return new ItemRecycleSearchDestinationListBinding((LinearLayout) rootView, cityHeader, clRoot, divider, tvAddress, tvCity, tvKey);
    }
    // getResourceName gives the qualified package:type/name form of the id, which is appended to
    // the decoded prefix as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
