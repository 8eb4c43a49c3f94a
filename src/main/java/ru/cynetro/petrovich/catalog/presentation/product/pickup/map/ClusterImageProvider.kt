/*
 * Draws a map cluster marker: a filled circle with the cluster count centred in it. The paints and
 * margin are resolved from resources on first drawing and reused after that. getImage builds a new
 * bitmap on each call. getId depends only on the count, so clusters with equal counts get the same
 * id.
 */
package ru.cynetro.petrovich.catalog.presentation.product.pickup.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.yandex.runtime.image.ImageProvider
import ru.cynetro.petrovich.catalog.R
import kotlin.math.abs
import kotlin.math.sqrt

class ClusterImageProvider(
    private val context: Context,
    private val clusterCount: Int
) : ImageProvider() {

    /**
     * Added to the radius, so this is the clear space between the text's bounding box and the
     * circle's edge.
     */
    private val clusterTextMargin by lazy {
        context.resources.getDimensionPixelSize(R.dimen.us_margin_16).toFloat()
    }
    private val textPaint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.us_white)
            style = Paint.Style.FILL
            textSize = context.resources.getDimensionPixelSize(R.dimen.us_text_size_14).toFloat()
        }
    }
    private val backgroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.us_blue)
        }
    }

    /**
     * Only the count is in the id, so the image must not depend on anything else.
     */
    override fun getId(): String = "cluster - $clusterCount"

    override fun getImage(): Bitmap {
        val textSize = clusterCount.toString()
        val textWidth = textPaint.measureText(textSize)
        val textHeight = abs(textPaint.fontMetrics.bottom) + abs(textPaint.fontMetrics.top)
        // Half the diagonal of the text box keeps the whole text rectangle inside the circle. For
        // example, a 30×20 text box with a 16 px margin gives about 18 + 16 = 34, which makes a 68
        // px square bitmap.
        val bitmapRadius = sqrt(textWidth * textWidth + textHeight * textHeight) / 2f + clusterTextMargin
        val bitmap = Bitmap.createBitmap((bitmapRadius * 2).toInt(), (bitmapRadius * 2).toInt(), Bitmap.Config.ARGB_8888)

        Canvas(bitmap).also {
            it.drawCircle(
                bitmapRadius,
                bitmapRadius,
                bitmapRadius,
                backgroundPaint
            )
            it.drawText(
                textSize,
                bitmapRadius - textWidth / 2,
                bitmapRadius - (textPaint.fontMetrics.ascent + textPaint.fontMetrics.descent) / 2,
                textPaint
            )
        }

        return bitmap
    }
}
