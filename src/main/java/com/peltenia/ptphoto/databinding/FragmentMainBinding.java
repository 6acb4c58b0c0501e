/*
 * Wraps the fragment_main layout: a LinearLayout root holding a ViewPager2 and a
 * BottomNavigationViewEx, both required. Inflating and binding are split, so an existing view tree
 * can be bound directly through bind, while inflate builds the tree first and then delegates to
 * bind. The resulting fields are final and fixed at construction.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 mainViewpager;

  @NonNull
  public final BottomNavigationViewEx mainBottom;

  /**
   * Private, so instances come only from bind, after both required views have been found.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 mainViewpager,
      @NonNull BottomNavigationViewEx mainBottom) {
    this.rootView = rootView;
    this.mainViewpager = mainViewpager;
    this.mainBottom = mainBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only reads layout params from parent. Attaching is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // mainViewpager is checked before mainBottom, so when both are missing the error names the
      // pager's id.
      id = R.id.mainViewpager;
      ViewPager2 mainViewpager = rootView.findViewById(id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.mainBottom;
      BottomNavigationViewEx mainBottom = rootView.findViewById(id);
      if (mainBottom == null) {
        break missingId;
      }

      return new FragmentMainBinding((LinearLayout) rootView, mainViewpager, mainBottom);
    }
    // getResourceName turns the integer id into its package:type/name form, so the exception
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
