/*
 * Binds the fragment_sitemap_new6 layout to an object holding its root and eighteen typed child
 * views, including two ShapeTextView and one TextureMapView, so callers reach them through fields.
 * inflate optionally attaches the inflated root to a parent and passes it to bind. bind resolves
 * each id in a fixed order, stops at the first one missing, and otherwise calls the private
 * constructor. Nothing is stored besides these final references.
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
import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;

public final class FragmentSitemapNew6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView q;

  @NonNull
  public final TextView A;

  @NonNull
  public final TextView E;

  @NonNull
  public final LinearLayout s;

  @NonNull
  public final ImageView t;

  @NonNull
  public final TextView D;

  @NonNull
  public final TextView C;

  @NonNull
  public final FrameLayout p;

  @NonNull
  public final TextureMapView F;

  @NonNull
  public final ShapeTextView z;

  @NonNull
  public final ShapeTextView B;

  @NonNull
  public final FrameLayout w;

  @NonNull
  public final RecyclerView y;

  @NonNull
  public final TextView u;

  @NonNull
  public final FrameLayout o;

  @NonNull
  public final RecyclerView x;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView v;

  /**
   * Stores the references exactly as bind resolved them; argument order must match the call in
   * bind, since several parameters share a type and a swap would still compile.
   */
  private FragmentSitemapNew6Binding(@NonNull LinearLayout rootView, @NonNull ImageView q, @NonNull TextView A, @NonNull TextView E, @NonNull LinearLayout s, @NonNull ImageView t, @NonNull TextView D, @NonNull TextView C, @NonNull FrameLayout p, @NonNull TextureMapView F, @NonNull ShapeTextView z, @NonNull ShapeTextView B, @NonNull FrameLayout w, @NonNull RecyclerView y, @NonNull TextView u, @NonNull FrameLayout o, @NonNull RecyclerView x, @NonNull TextView r, @NonNull TextView v) {
    this.rootView = rootView;
    this.q = q;
    this.A = A;
    this.E = E;
    this.s = s;
    this.t = t;
    this.D = D;
    this.C = C;
    this.p = p;
    this.F = F;
    this.z = z;
    this.B = B;
    this.w = w;
    this.y = y;
    this.u = u;
    this.o = o;
    this.x = x;
    this.r = r;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitemapNew6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitemapNew6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sitemap_new6, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView, so a
    // parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation itself does not check the children; bind does, so a layout missing any expected id
    // fails here.
    return bind(root);
  }

  @NonNull
  public static FragmentSitemapNew6Binding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Nothing after a failed lookup runs: the break skips the remaining ids and the constructor,
    // leaving id set to the one that could not be found.
    missingId: {
      id = R.id.q;
      // findViewById casts its result to the local's type, so a view that has this id but is of
      // another class throws ClassCastException here instead of being reported as missing.
      ImageView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.A;
      TextView A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      id = R.id.E;
      TextView E = rootView.findViewById(id);
      if (E == null) {
        break missingId;
      }

      id = R.id.s;
      LinearLayout s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      ImageView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.D;
      TextView D = rootView.findViewById(id);
      if (D == null) {
        break missingId;
      }

      id = R.id.C;
      TextView C = rootView.findViewById(id);
      if (C == null) {
        break missingId;
      }

      id = R.id.p;
      FrameLayout p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.F;
      TextureMapView F = rootView.findViewById(id);
      if (F == null) {
        break missingId;
      }

      id = R.id.z;
      // ShapeTextView lookups work the same way; a plain TextView under this id would fail the
      // cast.
      ShapeTextView z = rootView.findViewById(id);
      if (z == null) {
        break missingId;
      }

      id = R.id.B;
      ShapeTextView B = rootView.findViewById(id);
      if (B == null) {
        break missingId;
      }

      id = R.id.w;
      FrameLayout w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      id = R.id.y;
      RecyclerView y = rootView.findViewById(id);
      if (y == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.o;
      FrameLayout o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.x;
      RecyclerView x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      // Example: if only v is absent, all seventeen earlier lookups succeed, id ends as R.id.v,
      // and this line is skipped in favor of the throw below.
      return new FragmentSitemapNew6Binding((LinearLayout) rootView, q, A, E, s, t, D, C, p, F, z, B, w, y, u, o, x, r, v);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from the StringDecoder result and the resource name resolved just above,
    // then throws.
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
