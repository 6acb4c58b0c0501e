/*
 * Binds the about-us layout: a LinearLayout root, two ImageViews (back, logo) and five TextViews
 * for the app name, version, content, mode and report entries. The inflate overloads produce the
 * root view and delegate to bind. bind resolves the seven children one by one and constructs the
 * holder only if every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first missing resource.
 */
package com.peltenia.ptphoto.databinding;

import com.peltenia.ptphoto.StringDecoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xzy.tqgjz.R;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvReport;

  /**
   * Private, so every holder comes from bind with all seven views already resolved.
   */
  private FragmentAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ImageView logo, @NonNull TextView tvAppName, @NonNull TextView tvVersion, @NonNull TextView tvContent, @NonNull TextView tvMode, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.back = back;
    this.logo = logo;
    this.tvAppName = tvAppName;
    this.tvVersion = tvVersion;
    this.tvContent = tvContent;
    this.tvMode = tvMode;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the caller is responsible for adding getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, then adds the view manually when asked. The parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // The lookups run in declaration order and stop at the first null. For example, if back, logo
    // and tv_app_name are found but tv_version is not, id stays R.id.tv_version. The block is
    // left, and tv_content, tv_mode and tv_report are never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The cast requires a LinearLayout root,
      // or it throws ClassCastException.
      return new FragmentAboutUsBinding((LinearLayout) rootView, back, logo, tvAppName, tvVersion, tvContent, tvMode, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder result followed by the resource entry name of the id that
    // failed.
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
