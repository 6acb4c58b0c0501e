/*
 * Binds the item_project layout to a typed holder whose root is a CardView. Either inflate
 * overload builds the view tree from R.layout.item_project and hands it to bind, which looks up
 * ten child views by id in a fixed order and throws on the first one absent; the constructor is
 * reached only when all ten are found. The instance then keeps just the root, exposed through
 * getRoot. A caller that already has an inflated root may pass it straight to bind and skip
 * inflation.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemProjectBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Only bind calls this, and bind has already checked every argument to be non-null; of them,
     * only the root is stored.
     */
    private ItemProjectBinding(@NonNull CardView rootView,
            @NonNull TextView itemProjectAuthor, @NonNull TextView itemProjectContent,
            @NonNull TextView itemProjectDate, @NonNull ImageView itemProjectImageview,
            @NonNull TextView itemProjectNew, @NonNull TextView itemProjectTitle,
            @NonNull TextView itemProjectTop, @NonNull LinearLayout itemProjectTopliner,
            @NonNull TextView itemProjectType, @NonNull TextView itemProjectType1) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a parent ViewGroup.
     */
    @NonNull
    public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent with attach set to false, so the root gets layout parameters suited
     * to that parent without being added; addView then attaches it only when attachToParent is
     * true, and in that case parent must not be null.
     */
    @NonNull
    public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProjectBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // Each lookup sets id before calling findViewById, so a break leaves id naming the view
        // that failed. For example, if both item_project_date and item_project_title are absent,
        // the date id is reported because it is checked third and the title sixth.
        missingId: {
            id = R.id.item_project_author;
            TextView itemProjectAuthor = rootView.findViewById(id);
            if (itemProjectAuthor == null) {
                break missingId;
            }

            id = R.id.item_project_content;
            TextView itemProjectContent = rootView.findViewById(id);
            if (itemProjectContent == null) {
                break missingId;
            }

            id = R.id.item_project_date;
            TextView itemProjectDate = rootView.findViewById(id);
            if (itemProjectDate == null) {
                break missingId;
            }

            id = R.id.item_project_imageview;
            ImageView itemProjectImageview = rootView.findViewById(id);
            if (itemProjectImageview == null) {
                break missingId;
            }

            id = R.id.item_project_new;
            TextView itemProjectNew = rootView.findViewById(id);
            if (itemProjectNew == null) {
                break missingId;
            }

            id = R.id.item_project_title;
            TextView itemProjectTitle = rootView.findViewById(id);
            if (itemProjectTitle == null) {
                break missingId;
            }

            id = R.id.item_project_top;
            TextView itemProjectTop = rootView.findViewById(id);
            if (itemProjectTop == null) {
                break missingId;
            }

            id = R.id.item_project_toplinear;
            LinearLayout itemProjectTopliner = rootView.findViewById(id);
            if (itemProjectTopliner == null) {
                break missingId;
            }

            id = R.id.item_project_type;
            TextView itemProjectType = rootView.findViewById(id);
            if (itemProjectType == null) {
                break missingId;
            }

            id = R.id.item_project_type1;
            TextView itemProjectType1 = rootView.findViewById(id);
            if (itemProjectType1 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a CardView.
            return new ItemProjectBinding((CardView) rootView,
                    itemProjectAuthor, itemProjectContent, itemProjectDate, itemProjectImageview,
                    itemProjectNew, itemProjectTitle, itemProjectTop, itemProjectTopliner,
                    itemProjectType, itemProjectType1);
        }
        // Reached only through a break, because a full match returns inside the block; the message
        // is the StringDecoder.decode result joined with the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
