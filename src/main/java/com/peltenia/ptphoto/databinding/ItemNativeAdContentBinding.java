/*
 * Wraps the item_native_ad_content layout, a RelativeLayout root holding a FrameLayout. Both
 * inflate overloads end in bind, which requires that FrameLayout before it builds the wrapper, and
 * getRoot returns the root.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemNativeAdContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private ItemNativeAdContentBinding(@NonNull RelativeLayout root, @NonNull FrameLayout adContainer
      ) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNativeAdContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true; in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_native_ad_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdContentBinding bind(@NonNull View rootView) {
    int id;
    // There is one required child, so only R.id.ad_container can ever be reported missing.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemNativeAdContentBinding((RelativeLayout) rootView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
.concat(missingId));
  }
}
