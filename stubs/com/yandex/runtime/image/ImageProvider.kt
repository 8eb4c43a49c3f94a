// Stand-in for the Yandex MapKit runtime (not served here): the source of a placemark's bitmap.
package com.yandex.runtime.image

import android.graphics.Bitmap

abstract class ImageProvider @JvmOverloads constructor(val isCacheable: Boolean = true) {
    abstract fun getId(): String

    abstract fun getImage(): Bitmap?

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap?): ImageProvider = object : ImageProvider() {
            override fun getId() = "bitmap:" + System.identityHashCode(bitmap)
            override fun getImage() = bitmap
        }
    }
}
