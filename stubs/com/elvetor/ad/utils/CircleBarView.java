// Stand-in for the ad SDK's countdown ring (not served): a plain view that holds its progress; setProgressNum runs
// a countdown animation of the given length (anim) on the view.
package com.elvetor.ad.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class CircleBarView extends View {
    public Animation anim;
    private float progress;

    public CircleBarView(Context context) {
        super(context);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgressNum(float progress, int durationMs) {
        this.progress = progress;
        anim = new AlphaAnimation(1f, 1f);
        anim.setDuration(durationMs);
        startAnimation(anim);
    }
}
