/*
 * Builds the map pin bitmap for one pickup subdivision, chosen by its stock flags and by whether
 * it is selected. If the subdivision is in stock and not supplied to stock, it draws a rounded
 * badge with a bag icon, the remaining count and a tail underneath. Every other case returns a
 * drawable-based pin, small or medium by selection. Resources and drawable bitmaps are loaded
 * lazily once per instance and reused across calls. The badge itself is redrawn on each getImage
 * call.
 */
package ru.cynetro.petrovich.catalog.presentation.product.pickup.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.yandex.runtime.image.ImageProvider
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.data.model.ProductPickupSubdivision

class PickupSubdivisionPinImageProvider(
    private val context: Context,
    private val pickupSubdivision: ProductPickupSubdivision,
    private val selected: Boolean
) : ImageProvider() {

    private val textPaint by lazy {
        Paint().apply {
            color = Color.WHITE
            textAlign = Paint.Align.LEFT
            textSize = context.resources.getDimensionPixelSize(R.dimen.us_text_size_16).toFloat()
        }
    }
    private val availablePinPaint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.pickup_pin_available)
            style = Paint.Style.FILL
        }
    }
    /**
     * Its width sets the icon column of the badge, both in the bitmap width and in the text's x
     * offset.
     */
    private val availableIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_bag)?.toBitmap() ?: Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)
    }
    private val availablePinTail by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_pin_tail)?.toBitmap() ?: Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)
    }
    private val availableCornerRadius by lazy {
        context.resources.getDimensionPixelSize(R.dimen.us_margin_24).toFloat()
    }
    private val availablePaddingHorizontal by lazy {
        context.resources.getDimensionPixelSize(R.dimen.us_margin_12).toFloat()
    }
    private val availablePaddingVertical by lazy {
        context.resources.getDimensionPixelSize(R.dimen.us_margin_8).toFloat()
    }
    /**
     * The selected badge uses its own horizontal and vertical padding pair instead of the
     * unselected one.
     */
    private val availableSelectedPaddingVertical by lazy {
        context.resources.getDimensionPixelSize(R.dimen.us_margin_14).toFloat()
    }
    private val availableSelectedPaddingHorizontal by lazy {
        context.resources.getDimensionPixelSize(R.dimen.us_margin_18).toFloat()
    }
    private val availableIconMargin by lazy {
        context.resources.getDimensionPixelSize(R.dimen.us_margin_6).toFloat()
    }
    private val notAvailablePin by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_pickup_pin_small_not_available)?.toBitmap()
            ?: Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)
    }
    private val notAvailablePinSelected by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_pickup_pin_medium_not_available)?.toBitmap()
            ?: Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)
    }

    /**
     * The id is built from the code followed directly by true or false, then the amount and both
     * flags joined with underscores. A change in any of these fields therefore gives a new id.
     */
    override fun getId(): String = pickupSubdivision.subdivision.code + selected +
        "_${pickupSubdivision.remainsAmount}_${pickupSubdivision.isInStock}_${pickupSubdivision.isSupplyToStock}"

    override fun getImage(): Bitmap {
        val remainsCount = pickupSubdivision.remainsAmount
        // Counts of 1000 or more are capped to keep the badge width bounded. For example, 1500
        // shows "999+" and 999 shows "999".
        val textSize = if (remainsCount >= 1000) "999+" else remainsCount.toString()

        // The order of checks matters here. The in-stock-and-supply case is tested first, so it
        // gets the not-available pin even though isInStock is true. Only in stock without supply
        // reaches the badge branch.
        return if (pickupSubdivision.isInStock && pickupSubdivision.isSupplyToStock) {
            if (selected) notAvailablePinSelected else notAvailablePin
        } else if (pickupSubdivision.isInStock) {
            val paddingHorizontal = if (selected) availableSelectedPaddingHorizontal else availablePaddingHorizontal
            val paddingVertical = if (selected) availableSelectedPaddingVertical else availablePaddingVertical
            val rect = Rect()
            // getTextBounds returns the tight ink box of the string, which sizes the badge and
            // places the baseline.
            textPaint.getTextBounds(textSize, 0, textSize.length, rect)
            val textWidth = rect.width()
            val textHeight = rect.height()
            val tailHeight = availablePinTail.height
            // Width is both horizontal paddings plus text, icon and gap. Height is both vertical
            // paddings plus text and tail. For example, paddings of 12 and 8, text 30×12, icon 24,
            // gap 6 and tail 10 give 84 × 38.
            val bitmap = Bitmap.createBitmap(
                (paddingHorizontal * 2 + textWidth + availableIcon.width + availableIconMargin).toInt(),
                (paddingVertical * 2 + textHeight + tailHeight).toInt(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)

            //background
            val backgroundBottom = bitmap.height - tailHeight.toFloat()
            // The rounded body stops where the tail strip begins. The icon and text below are
            // centred on the body's midline, bitmap.height/2 − tailHeight/2. Subtracting
            // rect.bottom from the baseline puts the text's ink box, not its baseline, on that
            // midline.
            canvas.drawRoundRect(0f, 0f, bitmap.width.toFloat(), backgroundBottom, availableCornerRadius, availableCornerRadius, availablePinPaint)

            // icon
            canvas.drawBitmap(availableIcon, paddingHorizontal, bitmap.height / 2f - availableIcon.width / 2 - tailHeight / 2f, textPaint)

            // text
            canvas.drawText(textSize, availableIcon.width + paddingHorizontal + availableIconMargin, bitmap.height / 2f + textHeight / 2f - rect.bottom - tailHeight / 2f, textPaint)

            // pin tail
            canvas.drawBitmap(availablePinTail, bitmap.width / 2f - availablePinTail.width / 2f, backgroundBottom, textPaint)

            // The badge is drawn fresh on every call. The not-available branches instead return
            // the same bitmap objects that this instance holds.
            bitmap
        } else {
            // A subdivision that is not in stock gets the same pin as the in-stock-with-supply
            // case.
            if (selected) notAvailablePinSelected else notAvailablePin
        }
    }
}
