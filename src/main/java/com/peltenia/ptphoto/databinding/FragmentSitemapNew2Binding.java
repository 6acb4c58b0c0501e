/*
 * Binds the fragment_sitemap_new2 layout, rooted at a LinearLayout, to 15 public fields. Their
 * types include TextViews, ImageViews, LinearLayouts, a FrameLayout, a TextureMapView from the map
 * SDK, a plain View and a RecyclerView. inflate inflates that layout and passes the root to bind,
 * which looks up the ids in declaration order and throws at the first missing one, naming it. Each
 * field name matches its R.id entry, so a renamed id must change in the field, the lookup and the
 * constructor call together.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.baidu.mapapi.map.TextureMapView;
import com.xzy.tqgjz.R;

public final class FragmentSitemapNew2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView A;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView B;

  @NonNull
  public final FrameLayout o;

  @NonNull
  public final TextureMapView C;

  /**
   * Declared as plain View, so any view type under R.id.v is accepted, and callers cast for
   * anything beyond View methods.
   */
  @NonNull
  public final View v;

  @NonNull
  public final ImageView t;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView w;

  @NonNull
  public final LinearLayout y;

  @NonNull
  public final TextView z;

  @NonNull
  public final LinearLayout q;

  @NonNull
  public final ImageView r;

  @NonNull
  public final RecyclerView u;

  /**
   * Parameter order follows field order, and bind passes the views in the same order. Many
   * neighbours share the TextView type, so reordering one side without the other would swap fields
   * and still compile.
   */
  private FragmentSitemapNew2Binding(@NonNull LinearLayout rootView, @NonNull TextView p, @NonNull TextView A, @NonNull TextView x, @NonNull TextView B, @NonNull FrameLayout o, @NonNull TextureMapView C, @NonNull View v, @NonNull ImageView t, @NonNull TextView s, @NonNull TextView w, @NonNull LinearLayout y, @NonNull TextView z, @NonNull LinearLayout q, @NonNull ImageView r, @NonNull RecyclerView u) {
    this.rootView = rootView;
    this.p = p;
    this.A = A;
    this.x = x;
    this.B = B;
    this.o = o;
    this.C = C;
    this.v = v;
    this.t = t;
    this.s = s;
    this.w = w;
    this.y = y;
    this.z = z;
    this.q = q;
    this.r = r;
    this.u = u;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitemapNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitemapNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the inflated root for bind, while parent still supplies
    // LayoutParams. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sitemap_new2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitemapNew2Binding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Example: if R.id.B is absent, p, A and x are found, id stays R.id.B, and the thrown message
    // ends with that id's resource name.
    missingId: {
      id = R.id.p;
      TextView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.A;
      TextView A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.B;
      TextView B = rootView.findViewById(id);
      if (B == null) {
        break missingId;
      }

      id = R.id.o;
      FrameLayout o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.C;
      TextureMapView C = rootView.findViewById(id);
      if (C == null) {
        break missingId;
      }

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.t;
      ImageView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.w;
      TextView w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      id = R.id.y;
      LinearLayout y = rootView.findViewById(id);
      if (y == null) {
        break missingId;
      }

      id = R.id.z;
      TextView z = rootView.findViewById(id);
      if (z == null) {
        break missingId;
      }

      id = R.id.q;
      LinearLayout q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      ImageView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.u;
      RecyclerView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSitemapNew2Binding((LinearLayout) rootView, p, A, x, B, o, C, v, t, s, w, y, z, q, r, u);
    }
    // getResourceName gives the package:type/entry form of the id that failed, and the next line
    // appends it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
