// Stand-in for BottomNavigationViewEx (not served): Material's BottomNavigationView with the obfuscated switches the
// code calls: b(enable) label scaling animation, d(enable) shifting mode (labels on the selected item only),
// c(enable) item shifting, m(sp) label text size.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

public class BottomNavigationViewEx extends BottomNavigationView {
    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Label scaling animation (Material's default): when off, the labels are drawn at one size. */
    public BottomNavigationViewEx b(boolean enable) {
        if (!enable) {
            TextView label = firstLabel(this);
            if (label != null) {
                setLabelSize(this, label.getTextSize());
            }
        }
        return this;
    }

    /** Shifting mode: labels on the selected item only. */
    public BottomNavigationViewEx d(boolean enable) {
        setLabelVisibilityMode(enable
                ? NavigationBarView.LABEL_VISIBILITY_SELECTED
                : NavigationBarView.LABEL_VISIBILITY_LABELED);
        return this;
    }

    /** Item shifting: the items move sideways when one is selected. */
    public BottomNavigationViewEx c(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    /** Label text size in sp, the same for selected and unselected labels. */
    public BottomNavigationViewEx m(float sp) {
        setLabelSize(this, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        return this;
    }

    private static void setLabelSize(ViewGroup group, float px) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
            } else if (child instanceof ViewGroup) {
                setLabelSize((ViewGroup) child, px);
            }
        }
    }

    private static TextView firstLabel(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            } else if (child instanceof ViewGroup) {
                TextView label = firstLabel((ViewGroup) child);
                if (label != null) {
                    return label;
                }
            }
        }
        return null;
    }
}
