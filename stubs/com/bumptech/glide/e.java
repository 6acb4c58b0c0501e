// Shim for the obfuscated Glide RequestBuilder called from Java (Glide 4, served): u0(model) = load, n0(target) = into;
// it hands on to the real RequestBuilder.
package com.bumptech.glide;

import com.bumptech.glide.request.h.g;

public class e<T> {
    private RequestBuilder<T> requestBuilder;

    e(RequestBuilder<T> requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    public e<T> u0(String model) {
        requestBuilder = requestBuilder.load(model);
        return this;
    }

    public <Y extends g<T>> Y n0(Y target) {
        return requestBuilder.into(target);
    }
}
