/*
 * Binds the fragment_solar_terms layout to its root, one ImageView, one RecyclerView and one
 * TextView that may be absent. bind requires the first two and throws naming whichever is missing,
 * while the TextView is looked up without any check and stored even when null.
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

public final class FragmentSolarTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView o;

  /**
   * May be null: bind stores whatever the lookup returns, so callers must check before use.
   */
  @Nullable
  public final TextView q;

  @NonNull
  public final RecyclerView p;

  private FragmentSolarTermsBinding(@NonNull LinearLayout rootView, @NonNull ImageView o, @Nullable TextView q, @NonNull RecyclerView p) {
    this.rootView = rootView;
    this.o = o;
    this.q = q;
    this.p = p;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolarTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolarTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_solar_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolarTermsBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.o;
      ImageView o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      RecyclerView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      // Looked up only after both required views are found, and with no break, so a missing q
      // never triggers the exception.
      TextView q = rootView.findViewById(R.id.q);
      // Argument order is root, o, q, p, matching the constructor rather than the lookup order.
      return new FragmentSolarTermsBinding((LinearLayout) rootView, o, q, p);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
