package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

/**
 * A view binding class for the {@code layout_bus_line_plan_end.xml} layout.
 */
public final class LayoutBusLinePlanEndBinding implements ViewBinding {
    /**
     * The constraint layout root view.
     */
    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final TextView endText;

    private LayoutBusLinePlanEndBinding(@NonNull ShapeConstraintLayout root, @NonNull ShapeConstraintLayout rootValue, @NonNull ImageView end, @NonNull TextView endText) {
        this.root = root;
        this.endText = endText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the {@code layout_bus_line_plan_end.xml} layout.
     *
     * @param inflater   the inflater used to create the view.
     * @return the binding for the inflated layout.
     */
    @NonNull
    public static LayoutBusLinePlanEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@code layout_bus_line_plan_end.xml} layout.
     *
     * @param inflater   the inflater used to create the view.
     * @param parent   the parent to attach to, may be null.
     * @param attachToParent   whether to add the inflated view to the parent.
     * @return the binding for the inflated layout.
     */
    @NonNull
    public static LayoutBusLinePlanEndBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bus_line_plan_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusLinePlanEndBinding bind(@NonNull View rootView) {
        int id;
        ShapeConstraintLayout root = (ShapeConstraintLayout) rootView;
        id = R.id.iv_end;
        ImageView end = rootView.findViewById(R.id.iv_end);
        if (end != null) {
            id = R.id.tv_end;
            TextView endText = rootView.findViewById(R.id.tv_end);
            if (endText != null) {
                return new LayoutBusLinePlanEndBinding((ShapeConstraintLayout) rootView, root, end, endText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
