package app.svg

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget

/**
 * A [RequestListener] that sets the layer type of the target view to
 * [View.LAYER_TYPE_SOFTWARE] once the SVG is loaded and to [View.LAYER_TYPE_NONE]
 * when loading fails.
 */
internal class SvgRequestListener : RequestListener<PictureDrawable> {
    override fun onLoadFailed(
        glideException: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Requires the target to be a ViewTarget whose view is an ImageView; anything else throws
        // ClassCastException.
        val view = (target as ViewTarget<*, *>).view
        (view as ImageView).setLayerType(View.LAYER_TYPE_NONE, null)
        // Returning false lets Glide go on with its default failure handling.
        return false
    }

    override fun onResourceReady(
        pictureDrawable: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val view = (target as ViewTarget<*, *>).view
        (view as ImageView).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Returning false lets Glide set the drawable on the target as usual.
        return false
    }
}
