/*
 * Inflates or wraps the desk widget type-six layout, checking on bind that its three required
 * children exist and keeping only the root RelativeLayout. Both inflate overloads end in bind,
 * which callers can also use directly on a view they inflated themselves.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomDeskWidgetLayoutTypeSixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CustomDeskWidgetLayoutTypeSixBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDeskWidgetLayoutTypeSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDeskWidgetLayoutTypeSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it while attaching
    // happens below; attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.custom_desk_widget_layout_type_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDeskWidgetLayoutTypeSixBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
    // before any child lookup runs.
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    int id;
    // id is set before each lookup, so a break leaves it on the first missing child; found views
    // are checked, not kept.
    missingId: {
      id = R.id.image_bg;
      ImageView imageBg = rootView.findViewById(R.id.image_bg);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      RelativeLayout notificationLayout = rootView.findViewById(R.id.notification_layout);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(R.id.text_content);
      if (textContent == null) {
        break missingId;
      }

      return new CustomDeskWidgetLayoutTypeSixBinding(rootLayout);
    }
    // If text_content is absent this yields a name of the form "pkg:id/text_content", appended to
    // the decoded prefix for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
