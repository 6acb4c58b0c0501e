/*
 * Binds the daily-language layout: a LinearLayout root, a back ImageView, a refresh TextView and a
 * RecyclerView list. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves the three children in order and constructs the holder only when all are found.
 * Otherwise it throws a NullPointerException carrying the first missing resource name.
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

public final class FragmentDailyLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind with every child present.
   */
  private FragmentDailyLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView refreshButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.refreshButton = refreshButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation and the view is added manually only for attachToParent
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_daily_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyLanguageBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Order is back_button, refresh_button, recycler_view. If refresh_button is absent, id equals
    // R.id.refresh_button when the block exits, and recycler_view is not looked up.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      // The refresh control is bound as a TextView, so the view with that id must be a TextView or
      // subclass.
      TextView refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentDailyLanguageBinding((LinearLayout) rootView, backButton, refreshButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id keeps the failed lookup. Its resource name follows the StringDecoder result in the
    // message.
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
