/*
 * Binds the bus-history layout: a LinearLayout root, a TextView with id content, and a
 * RecyclerView for the history list. The inflate overloads inflate the layout and call bind. bind
 * builds the holder only when both children are found; otherwise it throws naming the missing one.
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

public final class FragmentBusHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RecyclerView recyclerHistory;

  /**
   * Private; instances come only from bind after both views were found.
   */
  private FragmentBusHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull RecyclerView recyclerHistory) {
    this.rootView = rootView;
    this.content = content;
    this.recyclerHistory = recyclerHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must place the root into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation; the manual addView runs only for attachToParent
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bus_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusHistoryBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // content is checked before recycler_history, so if both are absent the message names content.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = rootView.findViewById(id);
      if (recyclerHistory == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentBusHistoryBinding((LinearLayout) rootView, content, recyclerHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Built from the StringDecoder result followed by the resource name of the id that failed.
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
