/*
 * Turns the my_card_exo_player_control_view layout into a typed holder for its LinearLayout root.
 * inflate inflates the layout without attaching it, adds it to the parent when asked, and hands it
 * to bind. bind requires all twelve exo_* ids to resolve in the listed order and throws a
 * NullPointerException naming the first that does not. The instance keeps the root and the
 * exo_progress_placeholder view, and getRoot returns the root.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class MyCardExoPlayerControlViewBinding implements ViewBinding {
  /**
   * Assigned from the view given to bind. getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view the instance stores. It is declared as plain View, so any widget type with
   * this id is accepted, and it is public and final so callers read it directly.
   */
  @NonNull
  public final View exoProgressPlaceholder;

  private MyCardExoPlayerControlViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageButton exoFfwd, @NonNull ImageButton exoNext,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull ImageButton exoPrev, @NonNull View exoProgressPlaceholder,
      @NonNull ImageButton exoRepeatToggle, @NonNull ImageButton exoRew,
      @NonNull ImageButton exoShuffle, @NonNull ImageButton exoVr) {
    this.rootView = rootView;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCardExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root cannot take layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCardExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation, so the returned view is the layout root and not
    // parent. Passing parent still gives it matching layout params.
    View root = inflater.inflate(R.layout.my_card_exo_player_control_view, parent, false);
    // A true flag needs a non-null parent, because addView on a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCardExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the labelled block is left early it identifies the
    // lookup that came back null.
    int id;
    // A break here jumps past the constructor to the throw. The check order decides which missing
    // id is reported: if exo_ffwd and exo_vr were both absent, exo_ffwd is named.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      // The generic findViewById casts on assignment, so a view with this id that is not an
      // ImageButton throws ClassCastException.
      ImageButton exoFfwd = rootView.findViewById(id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageButton exoNext = rootView.findViewById(id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageButton exoPrev = rootView.findViewById(id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress_placeholder;
      // Because this lookup is typed as View, it cannot fail on type, and only the absence of the
      // id stops binding.
      View exoProgressPlaceholder = rootView.findViewById(id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_repeat_toggle;
      ImageButton exoRepeatToggle = rootView.findViewById(id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = rootView.findViewById(id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.exo_shuffle;
      ImageButton exoShuffle = rootView.findViewById(id);
      if (exoShuffle == null) {
        break missingId;
      }

      id = R.id.exo_vr;
      ImageButton exoVr = rootView.findViewById(id);
      if (exoVr == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new MyCardExoPlayerControlViewBinding((LinearLayout) rootView, exoDuration, exoFfwd,
          exoNext, exoPause, exoPlay, exoPosition, exoPrev, exoProgressPlaceholder, exoRepeatToggle,
          exoRew, exoShuffle, exoVr);
    }
    // Resolves the failing id to its full package:type/entry name, which the exception message
    // ends with.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(name));
  }
}
