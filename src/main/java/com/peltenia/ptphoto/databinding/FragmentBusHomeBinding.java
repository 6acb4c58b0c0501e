/*
 * Binds the bus home layout: a LinearLayout root, city and search TextViews, a MagicIndicator from
 * the magicindicator library, and a ViewPager. The inflate overloads inflate the layout and pass
 * the root to bind. bind looks up the four children in order and returns a holder only if all
 * exist. Otherwise it throws a NullPointerException carrying the first missing resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.xzy.tqgjz.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBusHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager vpLove;

  /**
   * Private, so a holder always has all four non-null children.
   */
  private FragmentBusHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCity, @NonNull TextView tvSearch, @NonNull MagicIndicator indicator, @NonNull ViewPager vpLove) {
    this.rootView = rootView;
    this.tvCity = tvCity;
    this.tvSearch = tvSearch;
    this.indicator = indicator;
    this.vpLove = vpLove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view manually only when attachToParent is true; that path
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bus_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusHomeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Order is tv_city, tv_search, indicator, vp_love. For example, a layout lacking indicator
    // exits here with id equal to R.id.indicator, and vp_love is never looked up.
    missingId: {
      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The view with this id must be a MagicIndicator or subclass, or the assignment throws
      // ClassCastException.
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vp_love;
      ViewPager vpLove = rootView.findViewById(id);
      if (vpLove == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new FragmentBusHomeBinding((LinearLayout) rootView, tvCity, tvSearch, indicator, vpLove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder result with the failed resource's entry name appended.
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
