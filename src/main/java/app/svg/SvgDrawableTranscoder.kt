package app.svg

import Z1.l_2
import android.graphics.drawable.PictureDrawable
import com.caverock.androidsvg.SVG

/**
 * Convert the [SVG]'s internal representation to an Android-compatible one ([PictureDrawable]).
 */
internal class SvgDrawableTranscoder : l2.e_2<SVG, PictureDrawable> {
    override fun a(toTranscode: l_2<SVG>, options: X1.e_2): l_2<PictureDrawable> {
        val svg = toTranscode.get()
        val picture = svg.renderToPicture()
        // On older API levels a Picture draws correctly only on a software layer, which
        // SvgRequestListener sets.
        val drawable = PictureDrawable(picture)
        return f2.b_2(drawable)
    }
}
