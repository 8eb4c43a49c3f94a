/*
 * Draws a map cluster icon: an orange circle sized to fit the cluster count, with the count in
 * white at its centre. The margin and paints are read from resources on the first getImage call.
 * getId gives the same id to any two providers with the same count.
 */
package ru.cynetro.petrovich.service.presentation.services.subdivisions.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.yandex.runtime.image.ImageProvider
import ru.cynetro.petrovich.commonui.R
import kotlin.math.abs
import kotlin.math.sqrt

class ClusterImageProvider(
    private val context: Context,
    private val count: Int
) : ImageProvider() {
    private val clusterTextMargin: Float by lazy {
        context.resources.getDimensionPixelSize(R.dimen.common_padding_mini).toFloat()
    }

    val textPaint: Paint by lazy {
        val textSize = context.resources.getDimensionPixelSize(R.dimen.common_text_size_micro).toFloat()
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.white)
            style = Paint.Style.FILL
            this.textSize = textSize
        }
    }

    private val backgroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.orange_light)
        }
    }

    override fun getId(): String = "cluster - $count"

    override fun getImage(): Bitmap {
        val text = count.toString()

        val textWidth = textPaint.measureText(text)
        val textHeight = abs(textPaint.fontMetrics.bottom) + abs(textPaint.fontMetrics.top)

        // размер по диагонали
        val diagonalLength = sqrt(textWidth * textWidth + textHeight * textHeight)
        // The circle must enclose the corners of the text box, so its radius is half the box
        // diagonal plus a margin. For example, text 20×15 px gives a diagonal of 25, and with a 4
        // px margin the radius is 16.5, giving a 33 px square bitmap.
        val circleRadius = diagonalLength / 2 + clusterTextMargin

        val imageSize = (circleRadius * 2).toInt()
        val bitmap: Bitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawCircle(circleRadius, circleRadius, circleRadius, backgroundPaint)

        // Ascent is negative and descent positive, so subtracting their average puts the baseline
        // where the glyphs are vertically centred. The x position is shifted left by half the text
        // width.
        canvas.drawText(
            text,
            circleRadius - textWidth / 2,
            circleRadius - (textPaint.fontMetrics.ascent + textPaint.fontMetrics.descent) / 2,
            textPaint
        )
        return bitmap
    }
}
