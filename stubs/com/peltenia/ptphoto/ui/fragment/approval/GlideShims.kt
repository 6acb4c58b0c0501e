// Shims for the obfuscated Glide RequestBuilder members (Glide 4, served) called in this package:
// h(res) = placeholder, R(res) = error, a0(transformation) = transform.
package com.peltenia.ptphoto.ui.fragment.approval

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation

fun <T> RequestBuilder<T>.h(resourceId: Int): RequestBuilder<T> = placeholder(resourceId)

fun <T> RequestBuilder<T>.R(resourceId: Int): RequestBuilder<T> = error(resourceId)

fun <T> RequestBuilder<T>.a0(transformation: Transformation<Bitmap>): RequestBuilder<T> = transform(transformation)
