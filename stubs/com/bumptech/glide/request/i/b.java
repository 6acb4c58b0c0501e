// Shim for the obfuscated Glide Transition (Glide 4, served): the real Transition under the name the code uses.
package com.bumptech.glide.request.i;

import com.bumptech.glide.request.transition.Transition;

public interface b<R> extends Transition<R> {
}
