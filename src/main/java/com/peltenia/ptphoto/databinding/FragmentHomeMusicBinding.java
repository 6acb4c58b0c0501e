/*
 * Binds the views of the fragment_home_music layout to typed fields so callers do not have to look
 * them up again. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each child by id: four children must be present, while the PAGView may be missing. It then wraps
 * the results in one immutable instance whose root is a LinearLayout. The instance keeps only the
 * references found at bind time and never looks anything up again.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.peltenia.ptphoto.ui.widget.AnswerTextView;
import com.xzy.tqgjz.R;
import org.libpag.PAGView;

public final class FragmentHomeMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout p;

  @NonNull
  public final AnswerTextView o;

  @NonNull
  public final FrameLayout r;

  @NonNull
  public final AnswerTextView q;

  @Nullable
  public final PAGView s;

  private FragmentHomeMusicBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout p, @NonNull AnswerTextView o, @NonNull FrameLayout r, @NonNull AnswerTextView q, @Nullable PAGView s) {
    this.rootView = rootView;
    this.p = p;
    this.o = o;
    this.r = r;
    this.q = q;
    this.s = s;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so the caller must place
    // the returned root in a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to resolve layout
    // params. Attaching happens separately below, and attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_home_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMusicBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The id is stored before each lookup so that after a break it still names the view that was
      // not found.
      id = R.id.p;
      FrameLayout p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.o;
      AnswerTextView o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.r;
      FrameLayout r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.q;
      AnswerTextView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      // There is no null check here, so a layout without this view still binds and the field stays
      // null; callers must test it before use.
      PAGView s = rootView.findViewById(R.id.s);
      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHomeMusicBinding((LinearLayout) rootView, p, o, r, q, s);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
