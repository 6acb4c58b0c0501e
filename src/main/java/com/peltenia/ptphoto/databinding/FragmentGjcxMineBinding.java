/*
 * Binds the mine page layout: a LinearLayout root and nine TextViews covering the title, the user
 * name, an activity-rule entry and several menu items. The inflate overloads inflate the layout
 * and delegate to bind. bind resolves all nine children in a fixed order and builds the holder
 * only if every one is found. Otherwise it throws a NullPointerException whose message ends with
 * the resource name of the first missing view.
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

public final class FragmentGjcxMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView activityRuleText;

  @NonNull
  public final TextView personalRecommendItem;

  @NonNull
  public final TextView complaintItem;

  @NonNull
  public final TextView firstWebItem;

  @NonNull
  public final TextView secondWebItem;

  @NonNull
  public final TextView busLineCollectItem;

  @NonNull
  public final TextView aboutEntryItem;

  /**
   * Private, so a holder always carries nine resolved TextViews alongside the root.
   */
  private FragmentGjcxMineBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView userNameText, @NonNull TextView activityRuleText, @NonNull TextView personalRecommendItem, @NonNull TextView complaintItem, @NonNull TextView firstWebItem, @NonNull TextView secondWebItem, @NonNull TextView busLineCollectItem, @NonNull TextView aboutEntryItem) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.userNameText = userNameText;
    this.activityRuleText = activityRuleText;
    this.personalRecommendItem = personalRecommendItem;
    this.complaintItem = complaintItem;
    this.firstWebItem = firstWebItem;
    this.secondWebItem = secondWebItem;
    this.busLineCollectItem = busLineCollectItem;
    this.aboutEntryItem = aboutEntryItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGjcxMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach; getRoot() must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGjcxMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters; attaching happens separately and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gjcx_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGjcxMineBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run from title_text through about_entry_item and stop at the first null. For
    // example, with title_text, user_name_text and activity_rule_text present but
    // personal_recommend_item absent, id is R.id.personal_recommend_item on exit, and the five
    // later ids are never looked up.
    missingId: {
      id = R.id.title_text;
      // Every child here is typed as TextView, so each id must map to a TextView or subclass, or
      // the assignment throws ClassCastException.
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.activity_rule_text;
      TextView activityRuleText = rootView.findViewById(id);
      if (activityRuleText == null) {
        break missingId;
      }

      id = R.id.personal_recommend_item;
      TextView personalRecommendItem = rootView.findViewById(id);
      if (personalRecommendItem == null) {
        break missingId;
      }

      id = R.id.complaint_item;
      TextView complaintItem = rootView.findViewById(id);
      if (complaintItem == null) {
        break missingId;
      }

      // first_web_item and second_web_item are distinct ids checked one after the other; if only
      // the second is missing, the message names second_web_item.
      id = R.id.first_web_item;
      TextView firstWebItem = rootView.findViewById(id);
      if (firstWebItem == null) {
        break missingId;
      }

      id = R.id.second_web_item;
      TextView secondWebItem = rootView.findViewById(id);
      if (secondWebItem == null) {
        break missingId;
      }

      id = R.id.bus_line_collect_item;
      TextView busLineCollectItem = rootView.findViewById(id);
      if (busLineCollectItem == null) {
        break missingId;
      }

      id = R.id.about_entry_item;
      TextView aboutEntryItem = rootView.findViewById(id);
      if (aboutEntryItem == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast requires a LinearLayout, or it
      // throws ClassCastException.
      return new FragmentGjcxMineBinding((LinearLayout) rootView, titleText, userNameText, activityRuleText, personalRecommendItem, complaintItem, firstWebItem, secondWebItem, busLineCollectItem, aboutEntryItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failing resource id. Its entry name is concatenated after the
    // StringDecoder result to build the message.
    throw new NullPointerException(StringDecoder.StringDecoder("", "").concat(missingId));
  }
}
