/*
 * Loads images into ImageViews through Glide. load normalizes the URL and picks one of two paths.
 * URLs ending in .svg are decoded as a PictureDrawable with SvgRequestListener. All others go
 * through a generic request that takes the success and failure callbacks, the optional
 * center-inside transform and the caller's transformations.
 */
package ru.cynetro.petrovich.commonui.extensions

import android.graphics.Bitmap
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.widget.ImageView
import app.numeric.normalizeSiteUrl
import app.svg.SvgRequestListener
import app.ui.extensions.ImageLoadListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions

/**
 * The match is case-sensitive and anchored at the end, so "a/b.svg?x=1" is not treated as SVG.
 */
val svgRegex = ".*\\.svg$".toRegex()

fun ImageView.loadUri(imageUri: Uri) {
    Glide.with(context).load(imageUri).into(this)
}

/**
 * errorRes and fallbackRes default to placeholderRes, so one resource covers all three states
 * unless overridden.
 */
fun ImageView.load(
    imageUrl: String?,
    placeholderRes: Int? = null,
    errorRes: Int? = placeholderRes,
    fallbackRes: Int? = placeholderRes,
    asBitmap: Boolean = false,
    transformations: Collection<Transformation<Bitmap>> = emptyList(),
    doOnFailure: () -> Unit = {},
    doOnSuccess: (Any?) -> Unit = {}
) {
    val normalizedUrl = imageUrl.normalizeSiteUrl()

    // When the normalized URL is blank, no GlideUrl is built. The generic path then loads the
    // normalized string itself.
    val glideUrl = if (normalizedUrl.isBlank()) {
        null
    } else {
        GlideUrl(imageUrl.normalizeSiteUrl(), LazyHeaders.Builder().build())
    }

    // This is tested on the raw imageUrl, not the normalized one; it is null when imageUrl is
    // null.
    val isSvg = imageUrl?.let { svgRegex.containsMatchIn(it) }

    if (glideUrl != null && isSvg != null && isSvg) {
        // SVG images are decoded into a PictureDrawable
        with(Glide.with(this).`as`(PictureDrawable::class.java)) {
            // The SVG path never calls doOnFailure or doOnSuccess, and it ignores asBitmap and
            // transformations.
            var glideRequest = diskCacheStrategy(DiskCacheStrategy.DATA)
            placeholderRes?.let { glideRequest = glideRequest.placeholder(it) }
            errorRes?.let { glideRequest = glideRequest.error(it) }
            fallbackRes?.let { glideRequest = glideRequest.fallback(it) }

            glideRequest.listener(SvgRequestListener())
                .load(glideUrl)
                .fitCenter()
                .into(this@load)
        }

        // This return keeps the generic path from starting a second load into the same view.
        return
    }

    with(Glide.with(context)) {
        var request = if (glideUrl != null) load(glideUrl) else load(normalizedUrl)

        placeholderRes?.let { request = request.placeholder(it) }
        errorRes?.let { request = request.error(it) }
        fallbackRes?.let { request = request.fallback(it) }

        // asBitmap only adds a center-inside transform here; the request type is not changed.
        if (asBitmap) {
            // Glide builds these options on first use and keeps them for later calls.
            request = request.apply(RequestOptions.centerInsideTransform())
        }

        request.listener(ImageLoadListener(doOnFailure, doOnSuccess))
            .transform(*transformations.toTypedArray())
            .into(this@load)
    }
}
