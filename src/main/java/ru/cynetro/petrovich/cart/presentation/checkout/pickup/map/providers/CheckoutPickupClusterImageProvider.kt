/*
 * Draws a map cluster marker: an orange circle sized to fit the cluster count, with the count
 * centered in white. getImage measures the text with the lazily created paints. It derives the
 * circle radius from the text diagonal plus a margin, then draws the circle and text onto a new
 * bitmap. getId keys the image by the count alone.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup.map.providers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.yandex.runtime.image.ImageProvider
import ru.cynetro.petrovich.cart.R
import kotlin.math.abs
import kotlin.math.sqrt

class CheckoutPickupClusterImageProvider(private val context: Context, private val clusterCount: Int) : ImageProvider() {

    private val clusterTextMargin by lazy {
        context.resources.getDimensionPixelSize(R.dimen.checkout_pickup_map_marker_cluster_text_margin).toFloat()
    }
    private val textPaint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.white_pure)
            style = Paint.Style.FILL
            textSize = context.resources.getDimensionPixelSize(R.dimen.checkout_pickup_map_marker_cluster_text_size).toFloat()
        }
    }
    private val backgroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.orange)
        }
    }

    override fun getId() = "cluster - $clusterCount"

    override fun getImage(): Bitmap {
        val text = clusterCount.toString()
        val textWidth = textPaint.measureText(text)
        val textHeight = abs(textPaint.fontMetrics.bottom) + abs(textPaint.fontMetrics.top)
        // Circle radius: half the text diagonal plus a margin
        val bitmapSize = sqrt(textWidth * textWidth + textHeight * textHeight).toFloat() / 2 + clusterTextMargin
        // The side is twice the radius, truncated; for example, text 30 by 40 px gives a diagonal
        // of 50, so the radius is 25 plus an 8 px margin, or 33, and the bitmap is a 66 px square.
        val bitmap = Bitmap.createBitmap((bitmapSize * 2).toInt(), (bitmapSize * 2).toInt(), Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        canvas.drawCircle(bitmapSize, bitmapSize, bitmapSize, backgroundPaint)
        canvas.drawText(
            text,
            bitmapSize - textWidth / 2,
            bitmapSize - (textPaint.fontMetrics.ascent + textPaint.fontMetrics.descent) / 2,
            textPaint
        )

        return bitmap
    }
}
