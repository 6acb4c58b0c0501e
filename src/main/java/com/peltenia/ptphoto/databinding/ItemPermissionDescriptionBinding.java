/*
 * Wraps the item_permission_description layout, whose RelativeLayout root holds a shape layout and
 * two TextViews. Both inflate overloads end in bind, which checks the three children in order. The
 * two TextViews are stored as public fields next to the root returned by getRoot.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemPermissionDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds the view found under R.id.tv_content; the field name differs from the id.
   */
  @NonNull
  public final TextView content;

  /**
   * Holds the view found under R.id.tv_title. It is set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final TextView title;

  private ItemPermissionDescriptionBinding(@NonNull RelativeLayout root,
      @NonNull ShapeConstraintLayout clRoot, @NonNull TextView content, @NonNull TextView title) {
    this.root = root;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to parent only when attachToParent is true, so parent
    // may be null only when that flag is false.
    View root = inflater.inflate(R.layout.item_permission_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_root;
      ShapeConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      // Because id is assigned before each search, a missing tv_content leaves id as
      // R.id.tv_content, and tv_title is not searched.
      id = R.id.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only if cl_root, tv_content and tv_title all exist. The root must be a
      // RelativeLayout or the cast throws.
      return new ItemPermissionDescriptionBinding((RelativeLayout) rootView, clRoot, content,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
.concat(missingId));
  }
}
