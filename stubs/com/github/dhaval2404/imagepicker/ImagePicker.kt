// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker, JitPack only, not served here): the
// builder the file picker uses. createIntent gives the platform's camera or gallery intent, with
// the chosen limits as extras; it does no cropping or compressing of its own.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.Fragment

object ImagePicker {
    const val EXTRA_MAX_WIDTH = "extra.max_width"
    const val EXTRA_MAX_HEIGHT = "extra.max_height"
    const val EXTRA_IMAGE_MAX_SIZE = "extra.image_max_size"
    const val EXTRA_CROP = "extra.crop"

    @JvmStatic
    fun with(fragment: Fragment) = Builder(fragment)

    class Builder(private val fragment: Fragment) {
        private var maxWidth = 0
        private var maxHeight = 0
        private var maxSizeKb = 0L
        private var crop = false
        private var cameraOnly = false

        fun maxResultSize(width: Int, height: Int) = apply { maxWidth = width; maxHeight = height }

        fun compress(maxSize: Int) = apply { maxSizeKb = maxSize.toLong() }

        fun crop() = apply { crop = true }

        fun crop(x: Float, y: Float) = apply { crop = true }

        fun cameraOnly() = apply { cameraOnly = true }

        fun createIntent(onResult: (Intent) -> Unit) {
            val intent = if (cameraOnly) Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            else Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            intent.putExtra(EXTRA_MAX_WIDTH, maxWidth).putExtra(EXTRA_MAX_HEIGHT, maxHeight)
                .putExtra(EXTRA_IMAGE_MAX_SIZE, maxSizeKb * 1024).putExtra(EXTRA_CROP, crop)
            onResult(intent)
        }
    }
}
