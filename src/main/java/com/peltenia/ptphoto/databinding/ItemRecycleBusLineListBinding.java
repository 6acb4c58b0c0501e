/*
 * Binds the item_recycle_bus_line_list layout, rooted at a RelativeLayout, to a holder with named
 * public fields. inflate builds the tree, bind looks up six ids in order, and the constructor runs
 * only when each one is found. Four of the found views are kept: the collect status icon and text,
 * the collect layout and the bus name text. cl_root and ll_bus_name are checked for presence only.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemRecycleBusLineListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView collectStatusIcon;

    @NonNull
    public final ShapeLinearLayout collectLayout;

    @NonNull
    public final ShapeTextView busName;

    @NonNull
    public final ShapeTextView collectStatus;

    /**
     * Arguments arrive in bind's lookup order, not field order. llBusName and llCollect are both
     * ShapeLinearLayout, so swapping them would still compile but would store the wrong view in
     * collectLayout.
     */
    private ItemRecycleBusLineListBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView ivCollectStatus,
            @NonNull ShapeLinearLayout llBusName, @NonNull ShapeLinearLayout llCollect,
            @NonNull ShapeTextView tvBusName, @NonNull ShapeTextView tvCollectStatus) {
        this.rootView = rootView;
        this.collectStatusIcon = ivCollectStatus;
        this.collectLayout = llCollect;
        this.busName = tvBusName;
        this.collectStatus = tvCollectStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecycleBusLineListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent, inflation uses it for layout parameters. If attachToParent is true and parent
     * is null, the call fails at addView.
     */
    @NonNull
    public static ItemRecycleBusLineListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycle_bus_line_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecycleBusLineListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // The order of these lookups decides which id appears in the error when several views are
        // absent; for example, if ll_collect and tv_bus_name are both missing, ll_collect is
        // reported.
        missingId: {
            id = R.id.cl_root;
            ConstraintLayout clRoot = rootView.findViewById(id);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.iv_collect_status;
            ImageView ivCollectStatus = rootView.findViewById(id);
            if (ivCollectStatus == null) {
                break missingId;
            }

            id = R.id.ll_bus_name;
            ShapeLinearLayout llBusName = rootView.findViewById(id);
            if (llBusName == null) {
                break missingId;
            }

            id = R.id.ll_collect;
            ShapeLinearLayout llCollect = rootView.findViewById(id);
            if (llCollect == null) {
                break missingId;
            }

            id = R.id.tv_bus_name;
            ShapeTextView tvBusName = rootView.findViewById(id);
            if (tvBusName == null) {
                break missingId;
            }

            id = R.id.tv_collect_status;
            ShapeTextView tvCollectStatus = rootView.findViewById(id);
            if (tvCollectStatus == null) {
                break missingId;
            }

            return new ItemRecycleBusLineListBinding((RelativeLayout) rootView, clRoot,
                    ivCollectStatus, llBusName, llCollect, tvBusName, tvCollectStatus);
        }
        // Reachable only by break; the resource name of id is joined after StringDecoder's output
        // to form the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
