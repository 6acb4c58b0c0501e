// Shim for the obfuscated Glide SimpleTarget (Glide 4, served): a target whose f(resource, transition) receives the
// loaded resource and a(errorDrawable) the failure; it sits on the real CustomTarget.
package com.bumptech.glide.request.h;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.i.b;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class g<Z> extends CustomTarget<Z> {

    public abstract void f(@NonNull Z resource, @Nullable b<? super Z> transition);

    public void a(@Nullable Drawable errorDrawable) {
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        b<Z> shim = transition == null ? null : transition::transition;
        f(resource, shim);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        a(errorDrawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
