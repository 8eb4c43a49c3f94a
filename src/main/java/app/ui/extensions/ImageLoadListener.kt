/*
 * Glide request listener that reports load results to two callbacks: onFailed after a failure,
 * after the exception is printed, and onReady with the loaded drawable.
 */
package app.ui.extensions

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(
    private val onFailed: () -> Unit,
    private val onReady: (drawable: Drawable) -> Unit
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        e?.printStackTrace()
        onFailed.invoke()
        // Returning false here and in onResourceReady leaves Glide's own handling in place, so the
        // target still receives the error placeholder or the loaded drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onReady.invoke(resource)
        return false
    }
}
