/*
 * Binds fragment_pray: back and content are required, while the two PAGView fields and the bottom
 * button image are optional. bind fails fast on the required pair, then looks up the optional
 * three without checks, so they may be null in the returned binding. Users of pagView, pagViewHand
 * or ivBottomButton must therefore test for null, while back and content are never null.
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
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;
import org.libpag.PAGView;

public final class FragmentPrayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView content;

  /**
   * Null when the inflated layout has no pag_view, as are pagViewHand and ivBottomButton when
   * their ids are absent.
   */
  @Nullable
  public final PAGView pagView;

  @Nullable
  public final PAGView pagViewHand;

  @Nullable
  public final ImageView ivBottomButton;

  private FragmentPrayBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView content, @Nullable PAGView pagView, @Nullable PAGView pagViewHand, @Nullable ImageView ivBottomButton) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.pagView = pagView;
    this.pagViewHand = pagViewHand;
    this.ivBottomButton = ivBottomButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and parent only provides layout params. Adding to parent
    // happens below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrayBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // Checked after back, so a layout missing both reports back.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // These three lookups come after the required checks and never break out, so a missing
      // optional view does not stop binding.
      PAGView pagView = rootView.findViewById(R.id.pag_view);
      PAGView pagViewHand = rootView.findViewById(R.id.pag_view_hand);
      ImageView ivBottomButton = rootView.findViewById(R.id.iv_bottom_button);
      // A root that is not a LinearLayout throws ClassCastException here, even after every child
      // was found.
      return new FragmentPrayBinding((LinearLayout) rootView, back, content, pagView, pagViewHand, ivBottomButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
