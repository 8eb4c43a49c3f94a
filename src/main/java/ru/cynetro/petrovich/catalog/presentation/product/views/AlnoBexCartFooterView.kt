/*
 * Renders a card footer with a kit's prices and one button that adds to the cart or to the
 * estimate. setup stores the catalog mode, the price formatter and the button's click action, and
 * bind then fills the price views through that formatter and picks the button label by mode. After
 * each bind, a runnable posted to the second price view is given that view, the binding and this
 * footer.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.catalog.product.ProductPriceFormatter
import app.ui.extensions.getColor
import product.view.listeners.AlnoBexCartFooterWidthRunnable
import com.google.android.material.card.MaterialCardView
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.data.model.AlnoBex
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ui.binding.ButtonGroupBinding

class AlnoBexCartFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) :
    MaterialCardView(context, attrs) {

    private val binding: ButtonGroupBinding = ButtonGroupBinding.inflate(
        LayoutInflater.from(this.context),
        this
    )

    /**
     * Resolved from resources on first use rather than at construction, then reused on every
     * priceSecondMinWidthOf call.
     */
    private val priceSecondMinWidthWhenNeedVisible by lazy {
        this.context.resources.getDimensionPixelSize(R.dimen.product_kit_cart_footer_price_second_min_width)
    }

    var mode: CatalogMode = CatalogMode.CART
    var productHelper: ProductPriceFormatter? = null

    init {
        // A canvas-colored rounded card; removing the click listener and making the ripple
        // transparent leaves the card without a click action or a visible press effect.
        setCardBackgroundColor(this.context.getColor(R.color.canvas))
        radius = resources.getDimension(R.dimen.product_kit_cart_footer_radius)
        setOnClickListener(null)
        setRippleColorResource(android.R.color.transparent)
    }

    fun setup(
        mode: CatalogMode,
        productHelper: ProductPriceFormatter,
        onAddToCartOrEstimateClick: () -> Unit,
    ) {
        // setup must run before bind, because bind reads mode and productHelper; while
        // productHelper is null, bind leaves every price view untouched.
        this.mode = mode
        this.productHelper = productHelper
        binding.apply {
            buttonAddToCartOrEstimate.setClickListener {
                onAddToCartOrEstimateClick()
            }
        }
    }

    /** The width under which the second price has no room and is hidden. */
    fun priceSecondMinWidthOf() = priceSecondMinWidthWhenNeedVisible

    /**
     * Shows the kit's total, its retail price beside it when that differs, and the button's word for
     * the mode (cart or estimate).
     */
    fun bind(alnoBex: AlnoBex) {
        binding.apply {
            // The actual price and the discount lookup both come from the kit totals and are
            // passed, with the four price views, to the formatter.
            productHelper?.bindPriceViews(
                ProductPriceFormatter.getActualPrice(alnoBex.totals),
                ProductPriceFormatter.findDiscountPriceNullable(alnoBex.totals),
                textFirst, textSecond, groupPriceSecond, textThird
            )
            buttonAddToCartOrEstimate.setText(
                if (CatalogMode.isEstimate(mode)) R.string.product_add_to_estimate else R.string.add_to_cart
            )
            // The second price's room is known only once the first price is measured.
            textSecond.post(AlnoBexCartFooterWidthRunnable(textSecond, this, this@AlnoBexCartFooterView))
        }
    }
}
