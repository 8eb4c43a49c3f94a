/*
 * Turns a pickup-point item into a marker bitmap. A subclass supplies the views, and getImage
 * fills them with the delivery cost, the contractor icon and the contractor tint. It then measures
 * the root view, lays it out and draws it into a new bitmap. The item, the formatter and the
 * checked flag come through the constructor, and they also form the cache id.
 */
package app.cart.images

import ru.cynetro.petrovich.R

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.cart.mapping.getProviderIconRes
import app.format.PriceFormatter
import app.ui.extensions.getColorStateList
import com.yandex.runtime.image.ImageProvider
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem

abstract class PickupPointImageProvider(
    private val checkoutPickupItem: DeliveryRfVariantsItem,
    private val priceFormatter: PriceFormatter,
    checked: Boolean
) : ImageProvider(false) {

    /**
     * String concatenation writes a null cost as the text null. Items that match in contractor,
     * cost and checked state get the same id, even if their other fields differ.
     */
    private val cacheKey = CACHE_KEY_PREFIX + checkoutPickupItem.contractorName + checkoutPickupItem.deliveryCost + checked

    override fun getId() = cacheKey

    override fun getImage(): Bitmap {
        // A null cost hides the price view and clears its text. A zero or negative cost shows the
        // free label.
        checkoutPickupItem.deliveryCost.let { deliveryCost ->
            getPriceView().visibility = if (deliveryCost != null) View.VISIBLE else View.GONE

            when {
                deliveryCost == null -> getPriceView().text = ""
                deliveryCost <= 0 -> getPriceView().setText(R.string.free)
                else -> {
                    // Cost is rounded to whole currency units before formatting
                    val price = (Math.round(deliveryCost / 100.0) * 100L).toDouble()
                    getPriceView().text = priceFormatter.formatCurrency(price, true)
                }
            }
        }

        getIconView().setImageResource(checkoutPickupItem.getProviderIconRes(R.drawable.ic_deliveries_undefined))

        val context = getIconView().context
        // Matching is exact and case-sensitive. These names mirror those in getProviderIconRes, so
        // a contractor added there also needs a color here.
        val colorRes = when (checkoutPickupItem.contractorName) {
            "Почта России" -> R.color.delivery_point_russian_post
            "5Post" -> R.color.delivery_point_5post
            "СДЭК" -> R.color.delivery_point_cdek
            "DPD" -> R.color.delivery_point_dpd
            else -> R.color.delivery_point_undefined
        }
        val backgroundColor = context.getColorStateList(colorRes)
        getFrameLayout().backgroundTintList = backgroundColor
        getBottomBackground().backgroundTintList = backgroundColor

        getRootView().apply {
            // Measuring must come first because the bitmap is sized from measuredWidth and
            // measuredHeight. After that, layout positions the children so that draw paints them
            // at the right place on the canvas.
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            layout(0, 0, measuredWidth, measuredHeight)
            draw(canvas)
            return bitmap
        }

    }

    /**
     * Every accessor must return a view inside the tree returned by getRootView. Otherwise the
     * changes would not show up in the drawn bitmap.
     */
    protected abstract fun getPriceView(): TextView

    protected abstract fun getIconView(): ImageView

    protected abstract fun getBottomBackground(): ImageView

    protected abstract fun getFrameLayout(): LinearLayout

    protected abstract fun getRootView(): LinearLayout

    companion object {
        private const val CACHE_KEY_PREFIX = "pickup_point"
    }
}
