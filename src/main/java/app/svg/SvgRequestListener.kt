package app.svg

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import q2.h_2

/**
 * A [p2.e_2] that sets the layer type of the target view to
 * [View.LAYER_TYPE_SOFTWARE] once the SVG is loaded and to [View.LAYER_TYPE_NONE]
 * when loading fails.
 */
internal class SvgRequestListener : p2.e_2<PictureDrawable> {
    override fun onLoadFailed(
        glideException: GlideException?,
        model: Any?,
        target: h_2<PictureDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Requires the target to be a q2.e_2 whose b is an ImageView; anything else throws
        // ClassCastException.
        val view = (target as q2.e_2<*, *>).b
        (view as ImageView).setLayerType(View.LAYER_TYPE_NONE, null)
        // Returning false lets Glide go on with its default failure handling.
        return false
    }

    override fun onResourceReady(
        pictureDrawable: PictureDrawable,
        model: Any,
        target: h_2<PictureDrawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val view = (target as q2.e_2<*, *>).b
        (view as ImageView).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Returning false lets Glide set the drawable on the target as usual.
        return false
    }
}
