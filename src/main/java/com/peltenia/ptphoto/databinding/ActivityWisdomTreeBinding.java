/*
 * Wraps the activity_wisdom_tree layout in a holder with two required children, a plain View p and
 * an ImageView o, and one optional FrameLayout, flContent. inflate builds the tree unattached,
 * adds it to the parent on request, and then calls bind. bind checks p and then o, throwing for
 * the first one absent. It then picks up fl_content without a check.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class ActivityWisdomTreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View p;

  @NonNull
  public final ImageView o;

  @Nullable
  public final FrameLayout flContent;

  private ActivityWisdomTreeBinding(@NonNull LinearLayout rootView, @NonNull View p, @NonNull ImageView o, @Nullable FrameLayout flContent) {
    this.rootView = rootView;
    this.p = p;
    this.o = o;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWisdomTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWisdomTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only in the next step, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_wisdom_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWisdomTreeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Checks run p then o, so when both are absent the message names R.id.p.
    missingId: {
      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.o;
      ImageView o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      // Optional child: a layout without fl_content still binds, with flContent null.
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      return new ActivityWisdomTreeBinding((LinearLayout) rootView, p, o, flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
