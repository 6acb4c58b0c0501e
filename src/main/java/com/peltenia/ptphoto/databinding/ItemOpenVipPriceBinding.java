/*
 * Wraps the item_open_vip_price layout, whose RelativeLayout root holds a ShapeLinearLayout, three
 * ShapeTextViews and a TextView. Both inflate overloads pass the inflated view to bind. bind
 * checks the five children in a fixed order and throws at the first one missing. Otherwise it
 * builds the wrapper, whose getRoot returns the root.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemOpenVipPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private ItemOpenVipPriceBinding(@NonNull RelativeLayout root,
      @NonNull ShapeTextView originalPrice, @NonNull ShapeLinearLayout priceItem,
      @NonNull ShapeTextView realPrice, @NonNull ShapeTextView realPriceTrip,
      @NonNull TextView vipPriceType) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOpenVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent supplies layout params, and it is added by
    // hand only when attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.item_open_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenVipPriceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById, so breaking out leaves it on the failing child. For
    // example, if original_price and price_item are found but real_price is not, id is
    // R.id.real_price, and real_price_trip and vip_price_type are skipped.
    missingId: {
      id = R.id.original_price;
      ShapeTextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price_item;
      ShapeLinearLayout priceItem = rootView.findViewById(id);
      if (priceItem == null) {
        break missingId;
      }

      id = R.id.real_price;
      ShapeTextView realPrice = rootView.findViewById(id);
      if (realPrice == null) {
        break missingId;
      }

      id = R.id.real_price_trip;
      ShapeTextView realPriceTrip = rootView.findViewById(id);
      if (realPriceTrip == null) {
        break missingId;
      }

      id = R.id.vip_price_type;
      TextView vipPriceType = rootView.findViewById(id);
      if (vipPriceType == null) {
        break missingId;
      }

      // Reached only when all five children exist. The cast requires the root to be a
      // RelativeLayout.
      return new ItemOpenVipPriceBinding((RelativeLayout) rootView, originalPrice, priceItem,
          realPrice, realPriceTrip, vipPriceType);
    }
    // Converts the failing id into its resource name, which is appended to a decoded prefix for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
.concat(missingId));
  }
}
