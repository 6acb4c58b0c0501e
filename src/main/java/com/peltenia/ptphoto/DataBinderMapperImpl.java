/*
 * Connects the data-binding runtime to this module's generated binding classes. A static table
 * turns each of seven layout resource ids into a local index from 1 to 7. getDataBinder looks up
 * that index, checks the root view's tag against an expected string and builds the matching
 * binding, throwing when the tag is missing or different. getLayoutId and convertBrIdToString go
 * the other way through two nested holder maps, and collectDependencies returns three mappers from
 * other libraries alongside this one.
 */
package com.peltenia.ptphoto;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.databinding.ActivityMainBindingImpl;
import com.peltenia.ptphoto.databinding.ActivitySplashBindingImpl;
import com.peltenia.ptphoto.databinding.DialogCustomServiceBindingImpl;
import com.peltenia.ptphoto.databinding.FragmentComplaintBindingImpl;
import com.peltenia.ptphoto.databinding.FragmentMainBindingImpl;
import com.peltenia.ptphoto.databinding.IncludeListBindingImpl;
import com.peltenia.ptphoto.databinding.IncludeRecyclerviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the switch indices used below. SparseIntArray.get
   * returns 0 for an absent key, so index 0 is never assigned and means the layout does not belong
   * to this module.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.activity_splash, 2);
    layoutIds.put(R.layout.dialog_custom_service, 3);
    layoutIds.put(R.layout.fragment_complaint, 4);
    layoutIds.put(R.layout.fragment_main, 5);
    layoutIds.put(R.layout.include_list, 6);
    layoutIds.put(R.layout.include_recyclerview, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added, and they are returned in the order shown.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_main maps to 5 and selects the FragmentMainBindingImpl case,
    // while an id this table does not hold gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws a RuntimeException instead of returning null,
      // so this case stays distinct from an unknown layout.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts only a tag that equals its expected string exactly; any other tag
          // throws IllegalArgumentException with the tag appended to the message.
          if (StringDecoder.decode("", "").equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  2: {
          if (StringDecoder.decode("", "").equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  3: {
          if (StringDecoder.decode("", "").equals(tag)) {
            return new DialogCustomServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  4: {
          if (StringDecoder.decode("", "").equals(tag)) {
            return new FragmentComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  5: {
          if (StringDecoder.decode("", "").equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  6: {
          if (StringDecoder.decode("", "").equals(tag)) {
            return new IncludeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  7: {
          if (StringDecoder.decode("", "").equals(tag)) {
            // This binding's constructor takes an array of root views, so the single view is
            // wrapped in a one-element array; the View[] overload below builds the same class.
            return new IncludeRecyclerviewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in layoutIds.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids 0 to 4 have entries, and any other id gives null.
    String tmpVal = BrNameLookup.sKeys.get(id);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early for a null or empty array keeps views[0] below from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only index 7 is handled, so every other known
      // layout leaves the switch and returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
      switch(localizedLayoutId) {
        case  7: {
          if (StringDecoder.decode("", "").equals(tag)) {
            return new IncludeRecyclerviewBindingImpl(component, views);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
      }
    }
    return null;
  }

  private static class BrNameLookup {
    /**
     * Maps binding-variable ids 0 to 4 to their names and is filled when sKeys is first read.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, StringDecoder.decode("", ""));
      sKeys.put(1, StringDecoder.decode("", ""));
      sKeys.put(2, StringDecoder.decode("", ""));
      sKeys.put(3, StringDecoder.decode("", ""));
      sKeys.put(4, StringDecoder.decode("", ""));
    }
  }

  private static class LayoutIdLookup {
    /**
     * Maps tag strings to layout resource ids, the reverse direction of layoutIds, for
     * getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put(StringDecoder.decode("", ""), R.layout.activity_main);
      sKeys.put(StringDecoder.decode("", ""), R.layout.activity_splash);
      sKeys.put(StringDecoder.decode("", ""), R.layout.dialog_custom_service);
      sKeys.put(StringDecoder.decode("", ""), R.layout.fragment_complaint);
      sKeys.put(StringDecoder.decode("", ""), R.layout.fragment_main);
      sKeys.put(StringDecoder.decode("", ""), R.layout.include_list);
      sKeys.put(StringDecoder.decode("", ""), R.layout.include_recyclerview);
    }
  }
}
