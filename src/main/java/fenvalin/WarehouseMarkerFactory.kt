/*
 * Prepares the icons and paints used to draw numbered warehouse pins; drawLabel paints a label
 * onto a copy of an icon. Each icon is null if its drawable cannot be loaded. The two paints share
 * size and alignment and differ in color and font weight.
 */
package fenvalin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import ru.cynetro.petrovich.navigation.R

class WarehouseMarkerFactory(context: Context) {

    /**
     * Null when getDrawable returns null; a null icon cannot be drawn on.
     */
    val startIcon = ContextCompat.getDrawable(context, R.drawable.ic_marker_start)?.toBitmap()

    val endIcon = ContextCompat.getDrawable(context, R.drawable.ic_marker_end)?.toBitmap()

    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.photo_gallery_fab_photo_action_background)
        textSize = context.resources.getDimension(R.dimen.activate_pin_title_size)
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.cera_pro_medium)
    }

    /**
     * White and bold, unlike textPaint, which uses a color resource and a medium font.
     */
    val selectedTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = context.resources.getDimension(R.dimen.activate_pin_title_size)
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.cera_pro_bold)
    }

    /**
     * A pixel offset that drawLabel subtracts from the height to move the label up.
     */
    val labelOffset = context.resources.getDimensionPixelOffset(R.dimen.label_offset)

    companion object {

        // Draws the label centered over a copy of the bitmap, shifted up by labelOffset
        fun drawLabel(bitmap: Bitmap, label: String, paint: Paint, labelOffset: Int): Bitmap {
            // Draws onto a new bitmap of the same size and config, so the shared icon is never
            // painted over.
            val answer = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
            val canvas = Canvas(answer)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            // Because textAlign is CENTER, this x is the middle of the text.
            val xPos = bitmap.width / 2f
            // The subtraction is done in Int. For height 100, offset 20, ascent -30 and descent 8:
            // 80/2 = 40, minus -11, gives a baseline of 51, which puts the text's middle at 40.
            val yPos = ((canvas.height - labelOffset) / 2) - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(label, xPos, yPos, paint)

            return answer
        }
    }

}
