/*
 * Wraps the item_nearby_stations layout, whose RelativeLayout root holds ten required children: a
 * shape layout, two images, a LinearLayout, three RecyclerViews and three TextViews. Every inflate
 * path ends in bind. bind looks the children up in a fixed order and throws at the first one
 * missing, naming it by resource name. Only when all ten are found does it build the wrapper,
 * whose getRoot returns the root.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemNearbyStationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private ItemNearbyStationsBinding(@NonNull RelativeLayout root,
      @NonNull ShapeConstraintLayout clRoot, @NonNull ImageView imgBus,
      @NonNull ImageView imgOpenClose, @NonNull LinearLayout llOpenClose,
      @NonNull RecyclerView rvBus1, @NonNull RecyclerView rvBus2, @NonNull RecyclerView rvBusName,
      @NonNull TextView tvOpenClose, @NonNull TextView tvSite, @NonNull TextView tvSiteNum) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNearbyStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params apply. The view is added to parent only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_nearby_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyStationsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break always leaves id on the child that failed. Children
    // after it in the order are not searched.
    missingId: {
      id = R.id.cl_root;
      ShapeConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.img_bus;
      ImageView imgBus = rootView.findViewById(id);
      if (imgBus == null) {
        break missingId;
      }

      id = R.id.img_open_close;
      ImageView imgOpenClose = rootView.findViewById(id);
      if (imgOpenClose == null) {
        break missingId;
      }

      id = R.id.ll_open_close;
      LinearLayout llOpenClose = rootView.findViewById(id);
      if (llOpenClose == null) {
        break missingId;
      }

      // The three RecyclerViews rv_bus1, rv_bus2 and rv_bus_name are required just like the plain
      // views. Any one of them missing ends bind with the exception.
      id = R.id.rv_bus1;
      RecyclerView rvBus1 = rootView.findViewById(id);
      if (rvBus1 == null) {
        break missingId;
      }

      id = R.id.rv_bus2;
      RecyclerView rvBus2 = rootView.findViewById(id);
      if (rvBus2 == null) {
        break missingId;
      }

      id = R.id.rv_bus_name;
      RecyclerView rvBusName = rootView.findViewById(id);
      if (rvBusName == null) {
        break missingId;
      }

      id = R.id.tv_open_close;
      TextView tvOpenClose = rootView.findViewById(id);
      if (tvOpenClose == null) {
        break missingId;
      }

      id = R.id.tv_site;
      TextView tvSite = rootView.findViewById(id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tv_site_num;
      TextView tvSiteNum = rootView.findViewById(id);
      if (tvSiteNum == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the root to be a
      // RelativeLayout.
      return new ItemNearbyStationsBinding((RelativeLayout) rootView, clRoot, imgBus, imgOpenClose,
          llOpenClose, rvBus1, rvBus2, rvBusName, tvOpenClose, tvSite, tvSiteNum);
    }
    // For example, if every child up to tv_site is found but tv_site_num is not, id is
    // R.id.tv_site_num, and its resource name is appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
.concat(missingId));
  }
}
