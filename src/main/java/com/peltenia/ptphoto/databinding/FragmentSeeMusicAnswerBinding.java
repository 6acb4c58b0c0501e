/*
 * Binds fragment_see_music_answer, a LinearLayout root with five required children of TextView and
 * FrameLayout type. bind checks them in the order s, p, o, r, q, which differs from the order in
 * FragmentHomeMusicBinding although the ids overlap, and throws on the first one missing. All five
 * fields are therefore non-null in any binding bind returns.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class FragmentSeeMusicAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView s;

  @NonNull
  public final FrameLayout p;

  @NonNull
  public final TextView o;

  @NonNull
  public final FrameLayout r;

  @NonNull
  public final TextView q;

  /**
   * Arguments alternate between TextView and FrameLayout, so swapping two of the same type in bind
   * would compile and bind the wrong views.
   */
  private FragmentSeeMusicAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView s, @NonNull FrameLayout p, @NonNull TextView o, @NonNull FrameLayout r, @NonNull TextView q) {
    this.rootView = rootView;
    this.s = s;
    this.p = p;
    this.o = o;
    this.r = r;
    this.q = q;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeMusicAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeMusicAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is only for layout params. addView below needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_see_music_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeeMusicAnswerBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // s is checked first, so a layout missing both s and q reports s.
      id = R.id.s;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.p;
      FrameLayout p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.r;
      FrameLayout r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a non-LinearLayout root throws
      // ClassCastException here.
      return new FragmentSeeMusicAnswerBinding((LinearLayout) rootView, s, p, o, r, q);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
