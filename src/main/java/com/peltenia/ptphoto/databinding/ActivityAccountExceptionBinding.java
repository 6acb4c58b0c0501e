/*
 * Binds the account-exception layout, a LinearLayout root holding the exitButton and logoutButton
 * TextViews, to typed fields. Each inflate overload builds the view tree unattached, adds it to
 * the parent only on request, and passes it to bind. bind checks each child id before it calls the
 * private constructor, and a missing child ends in a NullPointerException that names its resource.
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

public final class ActivityAccountExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final TextView logoutButton;

  private ActivityAccountExceptionBinding(@NonNull LinearLayout rootView, @NonNull TextView exitButton, @NonNull TextView logoutButton) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs, while
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_account_exception, parent, false);
    // If attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountExceptionBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.exit_button;
      TextView exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.logout_button;
      TextView logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAccountExceptionBinding((LinearLayout) rootView, exitButton, logoutButton);
    }
    // id still holds the id whose lookup returned null; if exit_button is found and logout_button
    // is not, this is R.id.logout_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
