/*
 * Binds fragment_schedule_hqwnl with seven optional children: two TextViews, three
 * ShapeConstraintLayouts, a ConstraintLayout and a RecyclerView. bind fetches each id once and
 * passes the results on without checks. Any field may therefore be null, and binding never fails
 * because a child is missing. The only check is the cast of the root to LinearLayout, so callers
 * must null-check each field before use.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.xzy.tqgjz.R;

public final class FragmentScheduleHqwnlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final TextView tvMonth;

  @Nullable
  public final TextView tvDay;

  /**
   * The three type containers are separate fields with separate ids, so a layout may include any
   * subset of them and the rest stay null.
   */
  @Nullable
  public final ShapeConstraintLayout clScheduleType1;

  @Nullable
  public final ShapeConstraintLayout clScheduleType2;

  @Nullable
  public final ShapeConstraintLayout clScheduleType3;

  @Nullable
  public final ConstraintLayout clEmpty;

  @Nullable
  public final RecyclerView recyclerView;

  /**
   * Arguments are positional, and the three ShapeConstraintLayout parameters share a type. Keep
   * their order in bind matching type1, type2, type3, or the fields would silently swap.
   */
  private FragmentScheduleHqwnlBinding(@NonNull LinearLayout rootView, @Nullable TextView tvMonth, @Nullable TextView tvDay, @Nullable ShapeConstraintLayout clScheduleType1, @Nullable ShapeConstraintLayout clScheduleType2, @Nullable ShapeConstraintLayout clScheduleType3, @Nullable ConstraintLayout clEmpty, @Nullable RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvMonth = tvMonth;
    this.tvDay = tvDay;
    this.clScheduleType1 = clScheduleType1;
    this.clScheduleType2 = clScheduleType2;
    this.clScheduleType3 = clScheduleType3;
    this.clEmpty = clEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleHqwnlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unparented and unattached; the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleHqwnlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The addView below attaches and throws if parent
    // is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_schedule_hqwnl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleHqwnlBinding bind(@NonNull View rootView) {
    // No lookup here breaks or throws on a missing view; an absent id simply leaves that local
    // null.
    TextView tvMonth = rootView.findViewById(R.id.tv_month);
    TextView tvDay = rootView.findViewById(R.id.tv_day);
    ShapeConstraintLayout clScheduleType1 = rootView.findViewById(R.id.cl_schedule_type1);
    ShapeConstraintLayout clScheduleType2 = rootView.findViewById(R.id.cl_schedule_type2);
    ShapeConstraintLayout clScheduleType3 = rootView.findViewById(R.id.cl_schedule_type3);
    ConstraintLayout clEmpty = rootView.findViewById(R.id.cl_empty);
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    // The cast is the only failure point in bind; a non-LinearLayout root throws
    // ClassCastException.
    return new FragmentScheduleHqwnlBinding((LinearLayout) rootView, tvMonth, tvDay, clScheduleType1, clScheduleType2, clScheduleType3, clEmpty, recyclerView);
  }
}
