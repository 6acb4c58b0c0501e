/*
 * Binds item_recycle_bus_line_station_list2, whose LinearLayout root holds eight child views,
 * including a RecyclerView and one kept as plain View. bind is the single place instances are
 * made: it fetches each child by id and stops at the first null. Otherwise it passes all eight to
 * the private constructor. The inflate overloads only inflate the layout, attach it if asked, and
 * call bind.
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

public final class ItemRecycleBusLineStationList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout o;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView q;

  @NonNull
  public final ImageView p;

  /**
   * Declared as View, so this lookup can fail only when the view is absent, never on its type.
   */
  @NonNull
  public final View r;

  @NonNull
  public final RecyclerView s;

  /**
   * Private, so a binding always comes from bind with every child non-null.
   */
  private ItemRecycleBusLineStationList2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout o, @NonNull TextView v, @NonNull TextView u, @NonNull TextView t, @NonNull TextView q, @NonNull ImageView p, @NonNull View r, @NonNull RecyclerView s) {
    this.rootView = rootView;
    this.o = o;
    this.v = v;
    this.u = u;
    this.t = t;
    this.q = q;
    this.p = p;
    this.r = r;
    this.s = s;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBusLineStationList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBusLineStationList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false lets the root take its layout params from
    // parent, while the attach decision stays with the flag below.
    View root = inflater.inflate(R.layout.item_recycle_bus_line_station_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBusLineStationList2Binding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Each step overwrites id before searching, which is how the error path knows which of the
    // eight lookups failed.
    missingId: {
      id = R.id.o;
      LinearLayout o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      // Example: if o, v, u and t resolve but q does not, id is R.id.q at the break and the
      // message ends with that name.
      id = R.id.q;
      TextView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.p;
      ImageView p = rootView.findViewById(id);
      if (p == null) {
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

      return new ItemRecycleBusLineStationList2Binding((LinearLayout) rootView, o, v, u, t, q, p, r, s);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
