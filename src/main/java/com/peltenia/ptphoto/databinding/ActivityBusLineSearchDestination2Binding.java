/*
 * Binds the second search-destination layout, a ConstraintLayout root, to sixteen single-letter
 * fields named after their view ids. bind checks fifteen of them (o, p, then r through D) in field
 * order and throws for the first missing one. Only after that does the private constructor run,
 * and it also creates the nested LayoutBusLineRecordEmptyBinding field q from the child with id q.
 * inflate builds the tree detached, attaches it when asked and then calls bind, so both entry
 * points share this sequence.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;

public final class ActivityBusLineSearchDestination2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout o;

  @NonNull
  public final ConstraintLayout p;

  @NonNull
  public final EditText r;

  @NonNull
  public final ImageView s;

  @NonNull
  public final LinearLayout t;

  @NonNull
  public final LinearLayout u;

  @NonNull
  public final RecyclerView v;

  @NonNull
  public final RecyclerView w;

  @NonNull
  public final ShapeTextView x;

  @NonNull
  public final ShapeTextView y;

  @NonNull
  public final ShapeTextView z;

  @NonNull
  public final TextView A;

  @NonNull
  public final TextView B;

  @NonNull
  public final TextView C;

  @NonNull
  public final TextView D;

  /**
   * q is a nested binding, not a view. Its child is found only inside the constructor, after the
   * fifteen checked lookups, and how a missing q is reported is up to
   * LayoutBusLineRecordEmptyBinding.bind.
   */
  @NonNull
  public final LayoutBusLineRecordEmptyBinding q;

  /**
   * Private and called only by bind, so its fifteen view arguments are non-null when it runs.
   */
  private ActivityBusLineSearchDestination2Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout o, @NonNull ConstraintLayout p, @NonNull EditText r, @NonNull ImageView s, @NonNull LinearLayout t, @NonNull LinearLayout u, @NonNull RecyclerView v, @NonNull RecyclerView w, @NonNull ShapeTextView x, @NonNull ShapeTextView y, @NonNull ShapeTextView z, @NonNull TextView A, @NonNull TextView B, @NonNull TextView C, @NonNull TextView D) {
    this.rootView = rootView;
    // Runs before the other fields are set and searches the root passed in, so q belongs to the
    // same tree as the views bind found.
    this.q = LayoutBusLineRecordEmptyBinding.bind(rootView.findViewById(R.id.q));
    this.o = o;
    this.p = p;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
    this.A = A;
    this.B = B;
    this.C = C;
    this.D = D;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineSearchDestination2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusLineSearchDestination2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root that bind casts to
    // ConstraintLayout; parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_bus_line_search_destination2, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusLineSearchDestination2Binding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Order follows the fields from o to D and skips q, which the constructor binds instead.
      id = R.id.o;
      LinearLayout o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      ConstraintLayout p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.r;
      EditText r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      ImageView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      LinearLayout t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.u;
      LinearLayout u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.v;
      RecyclerView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.w;
      RecyclerView w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      id = R.id.x;
      // x, y and z are assigned to ShapeTextView variables, so a plain TextView at those ids fails
      // the cast on assignment with ClassCastException.
      ShapeTextView x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.y;
      ShapeTextView y = rootView.findViewById(id);
      if (y == null) {
        break missingId;
      }

      id = R.id.z;
      ShapeTextView z = rootView.findViewById(id);
      if (z == null) {
        break missingId;
      }

      id = R.id.A;
      TextView A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      id = R.id.B;
      TextView B = rootView.findViewById(id);
      if (B == null) {
        break missingId;
      }

      id = R.id.C;
      TextView C = rootView.findViewById(id);
      if (C == null) {
        break missingId;
      }

      id = R.id.D;
      TextView D = rootView.findViewById(id);
      if (D == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ActivityBusLineSearchDestination2Binding((ConstraintLayout) rootView, o, p, r, s, t, u, v, w, x, y, z, A, B, C, D);
    }
    // If o through w are found but x is missing, id is R.id.x here and y through D are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is StringDecoder's result followed by the missing view's full resource name.
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
