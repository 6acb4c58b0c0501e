/*
 * Gives typed access to the views of the coach-plan row layout. Both inflate overloads create the
 * view tree unattached, optionally add it to a parent, then call bind. bind checks each child id
 * in turn and builds the binding only if all are present. A missing view stops the checks and
 * raises a NullPointerException naming that id's resource.
 */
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
import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

/**
 * A view binding class for the {@code layout_bus_line_plan_coach.xml} layout.
 */
public final class LayoutBusLinePlanCoachBinding implements ViewBinding {
    /**
     * The constraint layout root view.
     */
    @NonNull
    private final ShapeConstraintLayout root;

    /**
     * Set only through the private constructor from non-null lookup results, so callers need no
     * null checks on these fields.
     */
    @NonNull
    public final TextView tvDuration;
    /**
     * The name of the destination station.
     */
    @NonNull
    public final TextView tvEndStation;
    @NonNull
    public final TextView tvLineDirection;
    /**
     * tv_line_name must resolve to a ShapeTextView; any other view type there fails the cast in
     * bind with ClassCastException.
     */
    @NonNull
    public final ShapeTextView tvLineName;
    /**
     * The name of the departure station.
     */
    @NonNull
    public final TextView tvStartStation;

    private LayoutBusLinePlanCoachBinding(@NonNull ShapeConstraintLayout root, @NonNull ShapeConstraintLayout rootValue, @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView line, @NonNull TextView duration, @NonNull TextView endStation, @NonNull TextView lineDirection, @NonNull ShapeTextView lineName, @NonNull TextView startStation) {
        this.root = root;
        this.tvDuration = duration;
        this.tvEndStation = endStation;
        this.tvLineDirection = lineDirection;
        this.tvLineName = lineName;
        this.tvStartStation = startStation;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        // Returns the ShapeConstraintLayout handed to bind, which is the inflated layout's own
        // root even when it was added to a parent.
        return root;
    }

    /**
     * Inflates the {@code layout_bus_line_plan_coach.xml} layout.
     *
     * @param inflater   the inflater used to create the view.
     * @return the binding for the inflated layout.
     */
    @NonNull
    public static LayoutBusLinePlanCoachBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the result has no parent layout params
        // applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@code layout_bus_line_plan_coach.xml} layout.
     *
     * @param inflater   the inflater used to create the view.
     * @param parent   the parent to attach to, may be null.
     * @param attachToParent   whether to add the inflated view to the parent.
     * @return the binding for the inflated layout.
     */
    @NonNull
    public static LayoutBusLinePlanCoachBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false regardless of attachToParent, so inflate returns the
        // layout's own root instead of the parent.
        View root = inflater.inflate(R.layout.layout_bus_line_plan_coach, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so a caller passing true must also pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusLinePlanCoachBinding bind(@NonNull View rootView) {
        int id;
        // Casting first means a layout whose root is not a ShapeConstraintLayout throws
        // ClassCastException before any child is looked up.
        ShapeConstraintLayout root = (ShapeConstraintLayout) rootView;
        // Each step records the id before its findViewById call, so when a check fails, id still
        // holds that view's id; with iv_icon1 missing, for instance, the throw reports iv_icon1
        // and no later lookup runs.
        id = R.id.iv_icon1;
        ImageView icon1 = rootView.findViewById(R.id.iv_icon1);
        if (icon1 != null) {
            id = R.id.iv_icon2;
            ImageView icon2 = rootView.findViewById(R.id.iv_icon2);
            if (icon2 != null) {
                id = R.id.iv_line;
                ImageView line = rootView.findViewById(R.id.iv_line);
                if (line != null) {
                    id = R.id.tv_duration;
                    TextView duration = rootView.findViewById(R.id.tv_duration);
                    if (duration != null) {
                        id = R.id.tv_end_station;
                        TextView endStation = rootView.findViewById(R.id.tv_end_station);
                        if (endStation != null) {
                            id = R.id.tv_line_direction;
                            TextView lineDirection = rootView.findViewById(R.id.tv_line_direction);
                            if (lineDirection != null) {
                                id = R.id.tv_line_name;
                                ShapeTextView lineName = rootView.findViewById(R.id.tv_line_name);
                                if (lineName != null) {
                                    id = R.id.tv_start_station;
                                    TextView startStation = rootView.findViewById(R.id.tv_start_station);
                                    if (startStation != null) {
                                        // Only reached after all eight lookups succeed; rootView
                                        // is passed both as the root and as the cast root value.
                                        return new LayoutBusLinePlanCoachBinding((ShapeConstraintLayout) rootView, root, icon1, icon2, line, duration, endStation, lineDirection, lineName, startStation);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the failing id to its full resource name, which is appended to the
        // decoded prefix to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
