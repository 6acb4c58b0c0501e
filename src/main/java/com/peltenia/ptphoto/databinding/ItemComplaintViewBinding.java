/*
 * Gives typed access to the item_complaint_view layout, a FrameLayout root holding a ShapeTextView
 * found under R.id.box. Both inflate overloads end in bind. bind looks up the child and is the
 * only caller of the private constructor, so every instance holds a non-null child.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;

public final class ItemComplaintViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView box;

  private ItemComplaintViewBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView box) {
    this.rootView = rootView;
    this.box = box;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so parent only lends layout params and the
    // attaching happens below. If the flag is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_complaint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintViewBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.box;
      ShapeTextView box = rootView.findViewById(id);
      if (box == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemComplaintViewBinding((FrameLayout) rootView, box);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
