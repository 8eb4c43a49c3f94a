/*
 * Binds one estimate product row inside a swipe layout, whose revealed part holds a delete button.
 * The constructor inflates the row layout, sets up the quantity counter and registers the swipe
 * listener once. Every `bind` then sets click targets, text and visibility for the given product.
 * The row has two modes. An active product shows prices, stock warnings and, depending on its
 * type, the counter or a fixed quantity. An inactive product shows the out-of-stock group and
 * possibly a replacements button. Visibility is reassigned on every bind, so a recycled holder
 * never keeps the previous product's layout.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.base

import androidx.core.view.isVisible
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import app.numeric.doubleOrZero
import app.numeric.ensureLeadingDot
import app.numeric.formatWithPrecision
import app.format.PriceFormatter
import estimate.presentation.EstimateProductListener
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemType
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import ru.cynetro.petrovich.profile.R
import app.estimate.stage.SwipeListenerAdapter
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate

class EstimateProductViewHolder(
    parent: ViewGroup,
    private val priceFormatter: PriceFormatter,
    private val onEstimateProductClick: ((EstimateItem) -> Unit),
    internal val onRecommendedReplacementsButtonClick: ((EstimateItem) -> Unit),
    onEstimateProductAmountClick: (ItemEstimateProductInfo) -> Unit,
    onTordeTecOperationsClickListener: EstimateProductListener,
    internal val onEstimateProductDeleteClick: (EstimateItem) -> Unit,
    val onSwipeLayoutStartOpen: (SwipeLayout) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_estimate_product)) {

    /**
     * Kotlin runs property initializers and `init` blocks in declaration order, so this delegate
     * must stay above the `init` block that reads `binding`.
     */
    val binding by ViewBindingProperty(EstimateProductBindingFactory())

    init {
        binding.content.estimateProductCounterView.setupEstimateMode(onTordeTecOperationsClickListener, onEstimateProductAmountClick)
        // This is added once per holder rather than in `bind`, because `addSwipeListener` appends
        // to a list and repeated binds would stack listeners.
        binding.swipeLayout.addSwipeListener(SwipeListenerAdapter(this))
    }

    val padding16 by lazy(EstimateProductPadding16(this))

    fun bind(product: EstimateItem, itemEstimateProductInfo: ItemEstimateProductInfo) {
        // Lets a tap on an open swipe layout close it.
        binding.swipeLayout.setClickToClose(true)
        // This is rebuilt on each bind so that the delete action refers to the product currently
        // shown, not the one this holder was first bound to.
        binding.frameLayoutDeleteItem.setClickListener(EstimateProductDeleteClick(this, product))

        binding.content.apply {
            root.setOnClickListener { onEstimateProductClick(product) }

            imageViewProduct.load(product.img)
            codeText.text = itemView.context.getString(R.string.estimate_product_code, product.code)
            titleText.text = product.title

            val isActive = product.isActive
            val isComplexProduct = product.type == EstimateItemType.PRODUCT

            val counter = estimateProductCounterView
            groupPrice.isVisible = isActive
            // The counter appears only for active items of type `PRODUCT`. Aggregated products get
            // the read-only quantity text below instead, and any other type shows neither.
            counter.isVisible = isActive && isComplexProduct
            textViewAggregationQtyWithUnit.isVisible = isActive && product.type == EstimateItemType.PRODUCT_AGGREGATION

            groupOutOfStock.isVisible = !isActive
            // The replacements button needs both an inactive product and `hasAnalogues`; an active
            // product never shows it.
            buttonRecommendedReplacements.isVisible = !isActive && product.hasAnalogues

            if (isActive) {
                val totalPrice = itemEstimateProductInfo.totalPrice
                totalPriceText.text = priceFormatter.formatCurrency(totalPrice, true)

                val amountFormatted = product.unit.ensureLeadingDot()
                val pricePerUnit = priceFormatter.formatCurrency(product.price, true)
                val requestedQty = itemEstimateProductInfo.qtyInEstimate
                quantityText.text = root.context.getString(
                    R.string.estimate_product_price_with_amount,
                    pricePerUnit,
                    amountFormatted
                )

                val availableQtyInStore = product.availableQty
                // The requested quantity from `itemEstimateProductInfo` is compared with the
                // product's available stock through `doubleOrZero`. This check only decides
                // visibility; the message itself is chosen below.
                val exceedsQtyInStore = requestedQty > availableQtyInStore.doubleOrZero()
                val isOnlySelfDelivery = product.isOnlySelfDelivery
                discountText.isVisible = exceedsQtyInStore || isOnlySelfDelivery
                val step = itemEstimateProductInfo.incrementStep
                // Self-delivery wins over the stock message. For example, with 5 requested, 3
                // available and no self-delivery restriction, the text reports 3 in the product's
                // unit. With no restriction and a known stock of at least 5, the text is empty.
                discountText.text = when {
                    isOnlySelfDelivery -> root.context.getString(R.string.only_self_delivery)
                    availableQtyInStore != null && requestedQty > availableQtyInStore -> {
                        root.context.getString(
                            R.string.estimate_product_available,
                            availableQtyInStore.formatWithPrecision(step, false),
                            amountFormatted
                        )
                    }
                    else -> {
                        ""
                    }
                }

                // Both quantities are formatted with the counter's increment step, so they show
                // the same precision the counter uses.
                textViewAggregationQtyWithUnit.text = root.context.getString(
                    R.string.estimate_product_aggregation_qty_with_unit,
                    requestedQty.formatWithPrecision(step, false),
                    amountFormatted
                )


                counter.bindEstimateItem(itemEstimateProductInfo)
            } else {
                // The listener is set only in the inactive branch, where the button can be
                // visible. It is throttled to 600 ms so rapid taps do not fire repeatedly.
                buttonRecommendedReplacements.setThrottledClickListener(600L, EstimateProductReplacementsClick(this@EstimateProductViewHolder, product))
            }
        }
    }
}
