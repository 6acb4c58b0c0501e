/*
 * Binds the item_recycle_bus_line_list_collect layout to a holder rooted at a RelativeLayout. bind
 * looks up four ids in order and throws on the first missing one; on success the constructor keeps
 * the root, the collect layout and the bus name view. tv_bus_name is looked up here as a plain
 * TextView. tv_collect_status must exist but is not stored.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemRecycleBusLineListCollectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeLinearLayout collectLayout;

    @NonNull
    public final TextView busName;

    /**
     * Every argument has passed bind's null check; clRoot and tvCollectStatus are accepted but not
     * assigned.
     */
    private ItemRecycleBusLineListCollectBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ShapeLinearLayout llCollect,
            @NonNull TextView tvBusName, @NonNull ShapeTextView tvCollectStatus) {
        this.rootView = rootView;
        this.collectLayout = llCollect;
        this.busName = tvBusName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecycleBusLineListCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent to get layout parameters without attaching, then adds the root only
     * if attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static ItemRecycleBusLineListCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycle_bus_line_list_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecycleBusLineListCollectBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // A break at any of the four lookups leaves id at that view; if only tv_collect_status is
        // missing, the first three pass and its name is reported.
        missingId: {
            id = R.id.cl_root;
            ConstraintLayout clRoot = rootView.findViewById(id);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.ll_collect;
            ShapeLinearLayout llCollect = rootView.findViewById(id);
            if (llCollect == null) {
                break missingId;
            }

            id = R.id.tv_bus_name;
            TextView tvBusName = rootView.findViewById(id);
            if (tvBusName == null) {
                break missingId;
            }

            id = R.id.tv_collect_status;
            ShapeTextView tvCollectStatus = rootView.findViewById(id);
            if (tvCollectStatus == null) {
                break missingId;
            }

            return new ItemRecycleBusLineListCollectBinding((RelativeLayout) rootView, clRoot,
                    llCollect, tvBusName, tvCollectStatus);
        }
        // Reached only through a break; builds the message from StringDecoder's result plus the
        // missing resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
