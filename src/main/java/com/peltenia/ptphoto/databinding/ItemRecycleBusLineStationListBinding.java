/*
 * Binds item_recycle_bus_line_station_list, whose LinearLayout root holds eight children: three
 * held as plain View, plus an ImageView, a RecyclerView and three TextViews. bind searches for
 * each by id from o through v and returns a binding only when all are found. Otherwise it throws
 * with the resource name of the first missing id. Both inflate overloads end in bind.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class ItemRecycleBusLineStationListBinding implements ViewBinding {
  /**
   * Private, with getRoot narrowed to LinearLayout, so callers reach the root without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View o;

  @NonNull
  public final ImageView p;

  /**
   * Held as View like o and r, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View q;

  @NonNull
  public final View r;

  @NonNull
  public final RecyclerView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  private ItemRecycleBusLineStationListBinding(@NonNull LinearLayout rootView, @NonNull View o, @NonNull ImageView p, @NonNull View q, @NonNull View r, @NonNull RecyclerView s, @NonNull TextView t, @NonNull TextView u, @NonNull TextView v) {
    this.rootView = rootView;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBusLineStationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBusLineStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. A true attachToParent adds the root afterwards and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_recycle_bus_line_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBusLineStationListBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Every exit from this block other than the return is a break taken right after id was set, so
    // id always names the failed lookup.
    missingId: {
      id = R.id.o;
      View o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      ImageView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      View r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      RecyclerView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      // Example: if only v is absent, seven lookups succeed, the break happens here and the
      // message ends with the name of R.id.v.
      id = R.id.v;
      TextView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      return new ItemRecycleBusLineStationListBinding((LinearLayout) rootView, o, p, q, r, s, t, u, v);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
