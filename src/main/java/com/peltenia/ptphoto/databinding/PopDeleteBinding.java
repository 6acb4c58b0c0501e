/*
 * Turns the pop_delete layout into a typed holder for its ConstraintLayout root. The inflate
 * overloads inflate the layout unattached, add it to a parent on request, and call bind. bind
 * checks four ids, two ShapeTextViews and two TextViews, in a fixed order and throws a
 * NullPointerException naming the first that is missing. Only the root is stored, and getRoot
 * returns it.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class PopDeleteBinding implements ViewBinding {
  /**
   * Set from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private PopDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvDeleteCancel, @NonNull ShapeTextView tvDeleteOk,
      @NonNull TextView tvDeleteTitle, @NonNull TextView tvDeleteTitleCopy) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attachment happens below and fails
    // with a NullPointerException if the flag is true but parent is null.
    View root = inflater.inflate(R.layout.pop_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeleteBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set to that lookup. If tv_delete_ok and
    // tv_delete_title were both missing, tv_delete_ok would be reported because it is checked
    // first.
    missingId: {
      id = R.id.tv_delete_cancel;
      // The generic lookup casts to ShapeTextView, so a view with this id of another type throws
      // ClassCastException.
      ShapeTextView tvDeleteCancel = rootView.findViewById(id);
      if (tvDeleteCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete_ok;
      ShapeTextView tvDeleteOk = rootView.findViewById(id);
      if (tvDeleteOk == null) {
        break missingId;
      }

      id = R.id.tv_delete_title;
      TextView tvDeleteTitle = rootView.findViewById(id);
      if (tvDeleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete_title_copy;
      TextView tvDeleteTitleCopy = rootView.findViewById(id);
      if (tvDeleteTitleCopy == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout for this cast to succeed.
      return new PopDeleteBinding((ConstraintLayout) rootView, tvDeleteCancel, tvDeleteOk,
          tvDeleteTitle, tvDeleteTitleCopy);
    }
    // The message is the decoded prefix followed by the failing id's package:type/entry name.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(name));
  }
}
