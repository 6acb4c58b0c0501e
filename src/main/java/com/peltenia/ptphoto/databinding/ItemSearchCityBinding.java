/*
 * Wraps the item_search_city layout, whose RelativeLayout root must contain a cl_root
 * ShapeConstraintLayout and a tv_city TextView. Each inflate path ends in bind, which checks the
 * two ids in order and either returns the binding or throws with the name of the missing id.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemSearchCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemSearchCityBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull TextView tvCity) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root picks up the parent's layout params
    // while the returned view is still the inflated root. The root is added to the parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_root;
      ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      return new ItemSearchCityBinding((RelativeLayout) rootView, clRoot, tvCity);
    }
    // id still holds the last id tried. For a layout with cl_root but no tv_city, the message ends
    // in the resource name of tv_city, in the form package:id/tv_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
