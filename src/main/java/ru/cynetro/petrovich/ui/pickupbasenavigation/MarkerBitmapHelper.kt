/*
 * Draws a square marker bitmap at runtime: the given drawable is stretched over the whole square,
 * and the text is drawn on top in white bold, centred both ways. Marker size is set in
 * density-independent units, and the text size follows from it.
 */
package ru.cynetro.petrovich.ui.pickupbasenavigation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import javax.inject.Inject

/** A warehouse's marker: its drawable with the warehouse's number written in its middle (larger for the current one). */
class MarkerBitmapHelper @Inject constructor(private val context: Context) {

    fun createMarkerBitmap(text: String, drawableRes: Int, isCurrent: Boolean): Bitmap {
        val density = context.resources.displayMetrics.density
        // This is 48 or 32 dp converted to pixels. At density 2, the current marker is 96 px
        // square and the others are 64 px.
        val size = ((if (isCurrent) 48 else 32) * density).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // If the drawable can't be found, the bitmap stays transparent and only the text is drawn.
        ContextCompat.getDrawable(context, drawableRes)?.apply {
            setBounds(0, 0, size, size)
            draw(canvas)
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            // The text scales with the marker. For example, 40% of 96 px gives 38.4 px text.
            textSize = size * 0.4f
            isFakeBoldText = true
        }
        // Ascent is negative and descent positive, so subtracting half their sum lowers the
        // baseline until the glyphs' middle sits at the centre. With ascent −30 and descent 8, the
        // baseline lands at size/2 + 11.
        canvas.drawText(text, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        return bitmap
    }
}
