package ru.cynetro.petrovich.commonui.extensions

import X1.h_2
import Z1.f_2
import android.graphics.Bitmap
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.widget.ImageView
import app.numeric.normalizeSiteUrl
import app.svg.SvgRequestListener
import app.ui.extensions.ImageLoadListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import d2.j_2
import d2.m_2
import g2.k_2

/**
 * This matches only when ".svg" ends the string, so a URL with a query after ".svg" is not treated
 * as SVG.
 */
val svgRegex = ".*\\.svg$".toRegex()

fun ImageView.loadUri(imageUri: Uri) {
    Glide.with(context).load(imageUri).into(this)
}

fun ImageView.load(
    imageUrl: String?,
    placeholderRes: Int? = null,
    errorRes: Int? = placeholderRes,
    fallbackRes: Int? = placeholderRes,
    asBitmap: Boolean = false,
    transformations: Collection<h_2<Bitmap>> = emptyList(),
    doOnFailure: () -> Unit = {},
    doOnSuccess: (Any?) -> Unit = {}
) {
    val normalizedUrl = imageUrl.normalizeSiteUrl()

    // A blank normalized URL is passed as the plain string instead of being wrapped. It also never
    // takes the SVG branch.
    val glideUrl = if (normalizedUrl.isBlank()) {
        null
    } else {
        j_2(imageUrl.normalizeSiteUrl(), m_2(m_2.a_2().a))
    }

    // This is null when imageUrl is null. The check uses the raw URL, not the normalized one.
    val isSvg = imageUrl?.let { svgRegex.containsMatchIn(it) }

    // On this branch asBitmap, transformations and the success/failure callbacks are not applied.
    if (glideUrl != null && isSvg != null && isSvg) {
        // SVG images are decoded into a PictureDrawable
        with(Glide.with(this).`as`(PictureDrawable::class.java)) {
            var glideRequest = g(f_2.a)
            // errorRes and fallbackRes default to placeholderRes, and each is applied only when
            // non-null.
            placeholderRes?.let { glideRequest = glideRequest.v(it) }
            errorRes?.let { glideRequest = glideRequest.j(it) }
            fallbackRes?.let { glideRequest = glideRequest.k(it) }

            glideRequest.R(SvgRequestListener())
                .load(glideUrl)
                .h()
                .into(this@load)
        }

        return
    }

    with(Glide.with(context)) {
        var request = if (glideUrl != null) load(glideUrl) else load(normalizedUrl)

        placeholderRes?.let { request = request.v(it) }
        errorRes?.let { request = request.j(it) }
        fallbackRes?.let { request = request.k(it) }

        if (asBitmap) {
            // These options are built on first use and kept in p2.f_2.B for later calls.
            if (p2.f_2.B == null) {
                p2.f_2.B = p2.f_2().G(DownsampleStrategy.b, k_2()).c()
            }
            request = request.apply(p2.f_2.B)
        }

        // An empty transformations collection passes no transformations.
        request.K(ImageLoadListener(doOnFailure, doOnSuccess))
            .I(*transformations.toTypedArray())
            .into(this@load)
    }
}
