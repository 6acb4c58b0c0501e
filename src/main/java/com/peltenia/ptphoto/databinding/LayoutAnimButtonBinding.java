/*
 * Wraps the layout_anim_button layout, a FrameLayout root holding an ImageView, a TextView and a
 * WaveView. The layout and the wave_view id are resolved from the fully qualified app R class,
 * while the icon and text ids come from the R class imported at the top. bind checks icon, text
 * and wave_view in that order and throws naming the first one absent.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.ui.widget.WaveView;

public final class LayoutAnimButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutAnimButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text, @NonNull WaveView waveView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is taken from the app R class, not the imported one. attachToRoot false
    // keeps the returned view the inflated root.
    View root = inflater.inflate(com.xzy.tqgjz.R.layout.layout_anim_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // icon and text use ids from the imported R class, so the layout's children must carry those
      // ids for the lookups to succeed.
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // wave_view is looked up with the app R class id, and the view must be a WaveView or the
      // cast throws.
      id = com.xzy.tqgjz.R.id.wave_view;
      WaveView waveView = (WaveView) rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      return new LayoutAnimButtonBinding((FrameLayout) rootView, icon, text, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves whichever id failed, from either R class, into its
    // package:type/entry name for the message.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
