/*
 * Wraps the dialog_bus_line layout in a holder of four children: two plain Views (o and r), a
 * RecyclerView p and a TextView q. inflate creates the tree unattached, attaches it on request,
 * and hands it to bind. bind checks o, p, q and r in that order and throws for the first one
 * absent, so any holder it returns has all four set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class DialogBusLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View o;

  @NonNull
  public final RecyclerView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final View r;

  private DialogBusLineBinding(@NonNull LinearLayout rootView, @NonNull View o, @NonNull RecyclerView p, @NonNull TextView q, @NonNull View r) {
    this.rootView = rootView;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attaching to the next step. A null parent with attachToParent true
    // fails with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bus_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusLineBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id holding that view's id. With o and p present but q
    // absent, the message names R.id.q.
    missingId: {
      id = R.id.o;
      View o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      RecyclerView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      View r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a LinearLayout for the cast.
      return new DialogBusLineBinding((LinearLayout) rootView, o, p, q, r);
    }
    // The stored id becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
