/*
 * Draws an inline image span that is vertically centred on every API level. From Android Q the
 * platform ImageSpan does the drawing; below Q the span centres the drawable itself when align is
 * CENTER, and other alignments fall through to the platform drawing.
 */
package app.ui.extensions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import java.lang.ref.WeakReference
import ru.cynetro.petrovich.commonui.model.Align

class AlignedImageSpan(
    context: Context,
    @DrawableRes
    imageResId: Int,
    private val align: Align,
    alignment: Int
): ImageSpan(context, imageResId, alignment) {

    /**
     * Held weakly, so the drawable may be collected; when get() returns null it is loaded again
     * and cached anew.
     */
    private var cachedDrawable: WeakReference<Drawable>? = null

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        } else {
            val drawable = cachedDrawable?.get() ?: getDrawable().also {
                cachedDrawable = WeakReference(it)
            }
            canvas.save()
            if (align == Align.CENTER) {
                // Centres the drawable in the line box: top 10, bottom 50 and image height 20 give
                // 20 + 10 - 10 = 20.
                val transY = (bottom - top) / 2 + top - drawable.bounds.height() / 2
                canvas.translate(x, transY.toFloat())
                drawable.draw(canvas)
                canvas.restore()
            } else {
                super.draw(canvas, text, start, end, x, top, y, bottom, paint)
                canvas.restore()
            }
        }
    }
}
