// Stand-in for the ShapeView library's text colour builder (not served): g(start, end) takes gradient text colours
// and c() paints the text with a horizontal LinearGradient.
package com.hjq.shape.builder;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

public class TextColorBuilder {
    private final TextView textView;
    private int[] gradientColors;

    public TextColorBuilder(TextView textView) {
        this.textView = textView;
    }

    public TextColorBuilder g(int startColor, int endColor) {
        gradientColors = new int[] {startColor, endColor};
        return this;
    }

    public void c() {
        if (gradientColors == null) {
            textView.getPaint().setShader(null);
        } else {
            float width = textView.getWidth() > 0
                    ? textView.getWidth()
                    : textView.getPaint().measureText(String.valueOf(textView.getText()));
            textView.getPaint().setShader(new LinearGradient(0f, 0f, Math.max(width, 1f), 0f,
                    gradientColors[0], gradientColors[1], Shader.TileMode.CLAMP));
        }
        textView.invalidate();
    }
}
