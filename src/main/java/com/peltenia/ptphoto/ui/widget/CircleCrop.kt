/*
 * A Glide transformation that crops bitmaps to a circle using TransformationUtils.circleCrop. The
 * cache key, equals and hashCode depend only on the class name, so Glide treats every instance as
 * the same transformation when it caches.
 */
package com.peltenia.ptphoto.ui.widget

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * 头像裁成圆形
 */
class CircleCrop : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(CircleCrop::class.java.name.toByteArray())
    }

    override fun equals(other: Any?) = other is CircleCrop

    override fun hashCode() = CircleCrop::class.java.name.hashCode()
}
