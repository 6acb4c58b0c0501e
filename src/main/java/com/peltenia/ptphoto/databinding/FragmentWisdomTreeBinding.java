/*
 * Binds the fragment_wisdom_tree layout to its root, one required ImageView and two views that may
 * be absent, an ImageView and a PAGView. bind throws only when the required back view is missing;
 * the other two are looked up without checks and stored as found, possibly null.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;
import org.libpag.PAGView;

public final class FragmentWisdomTreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Null when the layout lacks img_get_knowledge; callers must check before use.
   */
  @Nullable
  public final ImageView imgGetKnowledge;

  /**
   * Likewise null if pag_anim is not in the layout.
   */
  @Nullable
  public final PAGView pagAnim;

  private FragmentWisdomTreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @Nullable ImageView imgGetKnowledge, @Nullable PAGView pagAnim) {
    this.rootView = rootView;
    this.back = back;
    this.imgGetKnowledge = imgGetKnowledge;
    this.pagAnim = pagAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWisdomTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWisdomTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wisdom_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWisdomTreeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // No break follows these lookups, so a missing optional view never reaches the exception
      // path.
      ImageView imgGetKnowledge = rootView.findViewById(R.id.img_get_knowledge);
      PAGView pagAnim = rootView.findViewById(R.id.pag_anim);
      return new FragmentWisdomTreeBinding((LinearLayout) rootView, back, imgGetKnowledge, pagAnim);
    }
    // Reachable only when back is missing, so the name resolved here is always that id's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
