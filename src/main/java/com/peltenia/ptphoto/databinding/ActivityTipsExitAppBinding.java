/*
 * Wraps the activity_tips_exit_app layout in a holder with one required TextView o and one
 * optional TextView p. inflate builds the tree unattached, optionally adds it to the parent, and
 * calls bind. bind throws only when o is absent. p is taken as found, and may be null.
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
import com.xzy.tqgjz.R;

public final class ActivityTipsExitAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView o;

  @Nullable
  public final TextView p;

  private ActivityTipsExitAppBinding(@NonNull LinearLayout rootView, @NonNull TextView o, @Nullable TextView p) {
    this.rootView = rootView;
    this.o = o;
    this.p = p;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only in the next step, and only when attachToParent is true.
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_tips_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsExitAppBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Only o can break out of this block, so when the throw runs, id is always R.id.o.
    missingId: {
      id = R.id.o;
      TextView o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      // Looked up without a null check; a layout lacking this id still binds, with p left null.
      TextView p = rootView.findViewById(R.id.p);
      return new ActivityTipsExitAppBinding((LinearLayout) rootView, o, p);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
