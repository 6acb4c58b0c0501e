package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

/**
 * A view binding class for the {@code layout_bus_line_brief_plan_coach.xml} layout.
 */
public final class LayoutBusLineBriefPlanCoachBinding implements ViewBinding {
    /**
     * The constraint layout root view.
     */
    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ShapeTextView desc;

    private LayoutBusLineBriefPlanCoachBinding(@NonNull ShapeConstraintLayout root, @NonNull ShapeConstraintLayout rootValue, @NonNull ImageView arrow, @NonNull ShapeTextView desc) {
        this.root = root;
        this.arrow = arrow;
        this.desc = desc;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the {@code layout_bus_line_brief_plan_coach.xml} layout.
     *
     * @param inflater   the inflater used to create the view.
     * @return the binding for the inflated layout.
     */
    @NonNull
    public static LayoutBusLineBriefPlanCoachBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@code layout_bus_line_brief_plan_coach.xml} layout.
     *
     * @param inflater   the inflater used to create the view.
     * @param parent   the parent to attach to, may be null.
     * @param attachToParent   whether to add the inflated view to the parent.
     * @return the binding for the inflated layout.
     */
    @NonNull
    public static LayoutBusLineBriefPlanCoachBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bus_line_brief_plan_coach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusLineBriefPlanCoachBinding bind(@NonNull View rootView) {
        int id;
        ShapeConstraintLayout root = (ShapeConstraintLayout) rootView;
        id = R.id.iv_arrow;
        ImageView arrow = rootView.findViewById(R.id.iv_arrow);
        if (arrow != null) {
            id = R.id.tv_desc;
            ShapeTextView desc = rootView.findViewById(R.id.tv_desc);
            if (desc != null) {
                return new LayoutBusLineBriefPlanCoachBinding((ShapeConstraintLayout) rootView, root, arrow, desc);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
