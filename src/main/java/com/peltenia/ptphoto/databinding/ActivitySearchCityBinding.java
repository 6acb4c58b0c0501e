/*
 * Wraps the activity_search_city layout in a holder of its LinearLayout, ImageView, EditText and
 * RecyclerView children. Both inflate overloads route through bind after inflating without
 * attaching, so every creation path checks the same ids. A holder exists only if all four views
 * were found. Otherwise bind throws and names the first id that was not found.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class ActivitySearchCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout o;

  @NonNull
  public final ImageView q;

  @NonNull
  public final EditText p;

  @NonNull
  public final RecyclerView r;

  private ActivitySearchCityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout o, @NonNull ImageView q, @NonNull EditText p, @NonNull RecyclerView r) {
    this.rootView = rootView;
    this.o = o;
    this.q = q;
    this.p = p;
    this.r = r;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Attaching happens in the next step only when asked, and
    // it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCityBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Each break leaves the failing id in id. The check order is o, q, p, r, so q is reported
    // before p when both are absent.
    missingId: {
      id = R.id.o;
      LinearLayout o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.q;
      ImageView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.p;
      EditText p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.r;
      RecyclerView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      return new ActivitySearchCityBinding((LinearLayout) rootView, o, q, p, r);
    }
    // Converts the int id to its resource name so the exception message identifies the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
