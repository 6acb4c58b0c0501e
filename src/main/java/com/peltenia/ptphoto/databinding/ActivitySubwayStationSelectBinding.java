/*
 * Wraps the activity_subway_station_select layout in a holder of an ImageView, two TextViews and a
 * RecyclerView. inflate creates the tree without attaching it, adds it to the parent only when
 * requested, and always finishes through bind. bind fetches each child by id and throws for the
 * first one absent, so any holder it returns has all four views set.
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

public final class ActivitySubwayStationSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView o;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView q;

  @NonNull
  public final RecyclerView p;

  private ActivitySubwayStationSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView o, @NonNull TextView r, @NonNull TextView q, @NonNull RecyclerView p) {
    this.rootView = rootView;
    this.o = o;
    this.r = r;
    this.q = q;
    this.p = p;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubwayStationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubwayStationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the next step decides about attaching. A null parent with
    // attachToParent true fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_subway_station_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubwayStationSelectBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Lookups go o, r, q, p. With two views absent, the one checked first is reported; for
    // example, if r and p are both missing, the message names R.id.r.
    missingId: {
      id = R.id.o;
      ImageView o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.p;
      RecyclerView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order o, r, q, p, which matches the private
      // constructor's parameter list.
      return new ActivitySubwayStationSelectBinding((LinearLayout) rootView, o, r, q, p);
    }
    // The failing id is turned into its resource name and appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
