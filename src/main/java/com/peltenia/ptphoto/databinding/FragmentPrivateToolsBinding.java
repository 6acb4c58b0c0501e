/*
 * Binds fragment_private_tools, a LinearLayout root holding six required TextViews. bind looks
 * them up in the fixed order daily_language, font_setting, pray, wisdom_tree, flip_card,
 * solar_terms and stops at the first missing one. An error therefore always names the earliest
 * absent view in that order. The immutable binding is built only when all six exist; inflate just
 * creates the tree and delegates.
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

public final class FragmentPrivateToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dailyLanguage;

  @NonNull
  public final TextView fontSetting;

  @NonNull
  public final TextView pray;

  @NonNull
  public final TextView wisdomTree;

  @NonNull
  public final TextView flipCard;

  @NonNull
  public final TextView solarTerms;

  /**
   * The parameter order must match the argument order in bind. All six are TextViews, so a swap
   * would compile but bind the wrong views to the fields.
   */
  private FragmentPrivateToolsBinding(@NonNull LinearLayout rootView, @NonNull TextView dailyLanguage, @NonNull TextView fontSetting, @NonNull TextView pray, @NonNull TextView wisdomTree, @NonNull TextView flipCard, @NonNull TextView solarTerms) {
    this.rootView = rootView;
    this.dailyLanguage = dailyLanguage;
    this.fontSetting = fontSetting;
    this.pray = pray;
    this.wisdomTree = wisdomTree;
    this.flipCard = flipCard;
    this.solarTerms = solarTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root lacks container layout params and is not attached; the caller adds
    // it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses parent for layout params. The explicit
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_private_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateToolsBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Example: if both pray and flip_card are missing, the checks stop at pray, so the message
      // names pray and flip_card is never looked up.
      id = R.id.daily_language;
      TextView dailyLanguage = rootView.findViewById(id);
      if (dailyLanguage == null) {
        break missingId;
      }

      id = R.id.font_setting;
      TextView fontSetting = rootView.findViewById(id);
      if (fontSetting == null) {
        break missingId;
      }

      id = R.id.pray;
      TextView pray = rootView.findViewById(id);
      if (pray == null) {
        break missingId;
      }

      id = R.id.wisdom_tree;
      TextView wisdomTree = rootView.findViewById(id);
      if (wisdomTree == null) {
        break missingId;
      }

      id = R.id.flip_card;
      TextView flipCard = rootView.findViewById(id);
      if (flipCard == null) {
        break missingId;
      }

      id = R.id.solar_terms;
      TextView solarTerms = rootView.findViewById(id);
      if (solarTerms == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentPrivateToolsBinding((LinearLayout) rootView, dailyLanguage, fontSetting, pray, wisdomTree, flipCard, solarTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
