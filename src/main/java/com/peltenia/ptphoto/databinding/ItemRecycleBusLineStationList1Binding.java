/*
 * Binds item_recycle_bus_line_station_list1, a LinearLayout root with six children, one of them a
 * RecyclerView, each found by id. Both inflate overloads inflate the layout using the parent's
 * params, attach it if asked, and finish in bind. bind can also be called directly on a view
 * inflated elsewhere.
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

public final class ItemRecycleBusLineStationList1Binding implements ViewBinding {
  /**
   * The same object bind received, held so getRoot can return it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout o;

  @NonNull
  public final TextView t;

  @NonNull
  public final ImageView p;

  @NonNull
  public final LinearLayout q;

  @NonNull
  public final TextView s;

  @NonNull
  public final RecyclerView r;

  private ItemRecycleBusLineStationList1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout o, @NonNull TextView t, @NonNull ImageView p, @NonNull LinearLayout q, @NonNull TextView s, @NonNull RecyclerView r) {
    this.rootView = rootView;
    this.o = o;
    this.t = t;
    this.p = p;
    this.q = q;
    this.s = s;
    this.r = r;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBusLineStationList1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBusLineStationList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_bus_line_station_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBusLineStationList1Binding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run o, t, p, q, s, r, the order the fields are declared. When several views are
      // missing, that order decides which id appears in the message.
      id = R.id.o;
      LinearLayout o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      // Example: if t is found but p is not, the break leaves id as R.id.p, and q, s and r are
      // never searched.
      id = R.id.p;
      ImageView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      LinearLayout q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.r;
      RecyclerView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      return new ItemRecycleBusLineStationList1Binding((LinearLayout) rootView, o, t, p, q, s, r);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with the resource name
    // from the line above.
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
