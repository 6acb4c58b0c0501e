/*
 * Binds the item_recycle_bus_line_list1 layout, rooted at a RelativeLayout, to a typed holder. The
 * inflate overloads build the view tree and pass it to bind, which finds seven child views by id
 * in a fixed order and throws naming the first one that is absent. When all are present, the
 * constructor stores the root plus five of the found views in public final fields. The real-time
 * content and bus-name layout views must be present but are not kept.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemRecycleBusLineList1Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout o;

    @NonNull
    public final LottieAnimationView p;

    @NonNull
    public final ShapeTextView q;

    @NonNull
    public final ShapeTextView r;

    @NonNull
    public final ShapeTextView s;

    /**
     * Only bind calls this, after it has found every argument non-null, so the public fields are
     * never null once the object exists.
     */
    private ItemRecycleBusLineList1Binding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clRealTimeContent, @NonNull ConstraintLayout clRoot,
            @NonNull LottieAnimationView lavBusStatus, @NonNull ShapeLinearLayout llBusName,
            @NonNull ShapeTextView tvArriveDesc, @NonNull ShapeTextView tvBusName,
            @NonNull ShapeTextView tvBusStatus) {
        this.rootView = rootView;
        this.o = clRoot;
        this.p = lavBusStatus;
        this.q = tvArriveDesc;
        this.r = tvBusName;
        this.s = tvBusStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecycleBusLineList1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation. addView attaches the root only
     * when attachToParent is true, and then parent must be non-null.
     */
    @NonNull
    public static ItemRecycleBusLineList1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycle_bus_line_list1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecycleBusLineList1Binding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // Setting id before each findViewById lets the trailing code report the exact view that
        // failed. cl_real_time_content is checked first, so when it and tv_bus_name are both
        // absent, the message names cl_real_time_content.
        missingId: {
            id = R.id.cl_real_time_content;
            ConstraintLayout clRealTimeContent = rootView.findViewById(id);
            if (clRealTimeContent == null) {
                break missingId;
            }

            id = R.id.cl_root;
            ConstraintLayout clRoot = rootView.findViewById(id);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.lav_bus_status;
            LottieAnimationView lavBusStatus = rootView.findViewById(id);
            if (lavBusStatus == null) {
                break missingId;
            }

            id = R.id.ll_bus_name;
            ShapeLinearLayout llBusName = rootView.findViewById(id);
            if (llBusName == null) {
                break missingId;
            }

            id = R.id.tv_arrive_desc;
            ShapeTextView tvArriveDesc = rootView.findViewById(id);
            if (tvArriveDesc == null) {
                break missingId;
            }

            id = R.id.tv_bus_name;
            ShapeTextView tvBusName = rootView.findViewById(id);
            if (tvBusName == null) {
                break missingId;
            }

            id = R.id.tv_bus_status;
            ShapeTextView tvBusStatus = rootView.findViewById(id);
            if (tvBusStatus == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a RelativeLayout.
            return new ItemRecycleBusLineList1Binding((RelativeLayout) rootView, clRealTimeContent,
                    clRoot, lavBusStatus, llBusName, tvArriveDesc, tvBusName, tvBusStatus);
        }
        // Runs only after a break; the exception text appends the missing view's full resource
        // name to the value StringDecoder.decode returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
