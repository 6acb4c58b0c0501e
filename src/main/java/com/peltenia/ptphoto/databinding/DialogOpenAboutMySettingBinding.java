/*
 * Binds the dialog_open_about_my_setting layout, whose RelativeLayout root must contain a Button
 * under btn_true and an EditText under edit_number. Both inflate overloads end in bind. bind
 * throws a NullPointerException naming the first of these ids that is absent, so a broken layout
 * fails at creation time.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class DialogOpenAboutMySettingBinding implements ViewBinding {
  /**
   * Kept for getRoot; the Button and EditText passed to the constructor are not stored on the
   * instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  private DialogOpenAboutMySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTrue, @NonNull EditText editNumber) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenAboutMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenAboutMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params for the root; attaching
    // happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_about_my_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenAboutMySettingBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // btn_true is checked first. If both views are missing, only btn_true is reported. A view of
    // the wrong class under either id throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.btn_true;
      Button btnTrue = rootView.findViewById(id);
      if (btnTrue == null) {
        break missingId;
      }

      id = R.id.edit_number;
      EditText editNumber = rootView.findViewById(id);
      if (editNumber == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root element is
      // another type.
      return new DialogOpenAboutMySettingBinding((RelativeLayout) rootView, btnTrue, editNumber);
    }
    // Reached only by a break, so id holds the id whose lookup returned null; its full name is
    // appended to the StringDecoder result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
