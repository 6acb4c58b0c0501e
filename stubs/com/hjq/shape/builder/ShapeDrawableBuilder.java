// Stand-in for the ShapeView library's drawable builder (not served): it collects the solid and stroke colours,
// gradients, stroke width and corner radii, and e()/a() set them on its view as a GradientDrawable background.
// A gradient stroke, which GradientDrawable cannot draw, is drawn in its first colour.
package com.hjq.shape.builder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View view;
    private int solidColor = Color.TRANSPARENT;
    private int[] solidGradientColors;
    private int strokeColor = Color.TRANSPARENT;
    private int[] strokeGradientColors;
    private int strokeWidth = -1;
    private final float[] radii = new float[4];

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    /** Solid colour. */
    public ShapeDrawableBuilder l(int color) {
        solidColor = color;
        solidGradientColors = null;
        return this;
    }

    /** Stroke colour. */
    public ShapeDrawableBuilder p(int color) {
        strokeColor = color;
        strokeGradientColors = null;
        return this;
    }

    /** Solid gradient colours, start to end. */
    public ShapeDrawableBuilder q(int startColor, int endColor) {
        solidGradientColors = new int[] {startColor, endColor};
        return this;
    }

    /** Stroke gradient colours, start to end. */
    public ShapeDrawableBuilder m(int startColor, int endColor) {
        strokeGradientColors = new int[] {startColor, endColor};
        return this;
    }

    /** Stroke gradient colours, start, centre and end. */
    public ShapeDrawableBuilder n(int startColor, int centerColor, int endColor) {
        strokeGradientColors = new int[] {startColor, centerColor, endColor};
        return this;
    }

    /** Stroke width in pixels. */
    public ShapeDrawableBuilder s(int width) {
        strokeWidth = width;
        return this;
    }

    /** Corner radii in pixels: top left, top right, bottom left, bottom right. */
    public ShapeDrawableBuilder k(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        radii[0] = topLeft;
        radii[1] = topRight;
        radii[2] = bottomLeft;
        radii[3] = bottomRight;
        return this;
    }

    /** Sets the built drawable as the view's background. */
    public void e() {
        view.setBackground(build());
    }

    /** Sets the built drawable as the view's background. */
    public void a() {
        view.setBackground(build());
    }

    private GradientDrawable build() {
        GradientDrawable drawable = new GradientDrawable();
        if (solidGradientColors != null) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(solidGradientColors);
        } else {
            drawable.setColor(solidColor);
        }
        int color = strokeGradientColors != null ? strokeGradientColors[0] : strokeColor;
        int width = strokeWidth >= 0 ? strokeWidth : defaultStrokeWidth(color);
        if (width > 0) {
            drawable.setStroke(width, color);
        }
        drawable.setCornerRadii(new float[] {
                radii[0], radii[0], radii[1], radii[1], radii[3], radii[3], radii[2], radii[2]});
        return drawable;
    }

    private int defaultStrokeWidth(int color) {
        if (color == Color.TRANSPARENT) {
            return 0;
        }
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f,
                view.getResources().getDisplayMetrics()));
    }
}
