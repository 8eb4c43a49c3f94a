/*
 * Renders one catalog product card in a RecyclerView: an image pager with indicator, promo badges,
 * article, title, rating, prices, unit switch and stock text. bind fills the common part. bindCart
 * and bindEstimate call it first, then choose between an out-of-stock note, a calculate button, an
 * add button or a quantity counter. The per-product unit choice is kept in the caller's
 * productsUnitStates map, keyed by guid. A unit tap writes to that map and asks the adapter to
 * rebind the row, so prices are always recomputed from the map and not from view state.
 */
package ru.cynetro.petrovich.catalogcore.presentation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tormelin.CartItemUpdater
import com.google.android.flexbox.FlexboxLayoutManager
import app.binding2.ProductDetailBinding
import estimate.presentation.EstimateProductListener
import app.format.PriceFormatter
import tordetec.ProductPageChangeCallback
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import app.pager.indicator.PagerIndicatorAttacher
import app.numeric.orFalse
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.ProductCheckoutType
import ru.cynetro.petrovich.commoncore.data.model.Price
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import app.ui.extensions.addDefaultDivider

/**
 * Holders are recycled, so every bind path sets visibility, text and listeners again on the views
 * it touches rather than relying on defaults from the layout.
 */
open class ProductViewHolder(
    private val binding: ProductDetailBinding,
    private val priceFormatter: PriceFormatter,
    private val reviewsHelper: RatingBinder,
    private val productHelper: ProductPriceFormatter,
    private val onProductClick: (Product, Int) -> Unit,
    private val onCalculateClick: (String) -> Unit,
    private val productsUnitStates: HashMap<String, Boolean>,
    val productsVisibleImagePositions: HashMap<Int, Int>,
    onProductAmountClick: (ItemCartInfo) -> Unit,
    onProductEstimateAmountClick: (ItemEstimateProductInfo) -> Unit = {},
    private val cartCallback: CartItemUpdater? = null,
    private val counterHelper: EstimateProductListener? = null,
    parent: ViewGroup = binding.root,
    private val onProductUnitChange: (String) -> Unit = {},
) : RecyclerView.ViewHolder(parent) {

    // One image adapter and one page callback exist per holder and are reused across rebinds; the
    // callback is given this holder.
    val imagesAdapter = ProductImagesAdapter()
    val pageChangeListener = ProductPageChangeCallback(this)

    init {
       // Estimate mode wins when both a counter helper and a cart callback are supplied; with
       // neither, the counter view is left unconfigured.
       with(binding.productCounterView) {
           if (counterHelper != null) {
               setupEstimateMode(
                   counterHelper,
                   onProductEstimateAmountClick
               )
           } else if (cartCallback != null){
               setupCartMode(
                   cartCallback,
                   onProductAmountClick
               )
           }
       }

        binding.list.apply {
            // Vertical scrolling is disabled so the badge flexbox wraps inside the card and the
            // outer list keeps all vertical scrolling.
            layoutManager = object : FlexboxLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
            addDefaultDivider()
        }
    }

    // Shows the add button in place of the counter, mirroring the loading state from inProgress;
    // the click is sent to the estimate listener with this item.
    private fun ItemEstimateProductInfo.showEstimateAddButton() {
        binding.buttonProductAddToCart.visibility = View.VISIBLE
        binding.productCounterView.visibility = View.GONE
        binding.buttonProductAddToCart.setLoading(inProgress)
        binding.buttonProductAddToCart.setOnClickListener {
            counterHelper?.onProductRemoved(this@showEstimateAddButton)
        }
    }


    // Self-delivery-only stock, or a remains count of -1.0, shows a fixed string; otherwise the
    // formatter builds the text from remains and quantity, and a null result hides the view.
    private fun ItemCartInfo.bindRemains() {
        val remainsString = if (remains?.accessibility == ProductAccessibility.ONLY_SELF_DELIVERY ||
            remains?.remainsCount == -1.0) {
            productHelper.context.getString(R.string.available_for_self_delivery)
        } else {
            productHelper.formatRemainingStock(remains, quantity)
        }


        binding.textViewRemains.visibility = if (remainsString != null) View.VISIBLE else View.GONE
        binding.textViewRemains.text = remainsString
    }

    // The old-price row is hidden when there is no previous price, so only a discounted product
    // shows two prices.
    private fun bindPrices(currentPrice: Price, oldPrice: Price?) {
        binding.price.text = priceFormatter.formatWithCurrency(currentPrice)
        binding.oldPrice.visibility = if (oldPrice != null) View.VISIBLE else View.GONE
        binding.oldPrice.text = priceFormatter.formatWithCurrency(oldPrice)
    }

    // position is used as the image page to open, not as the adapter position; clicks report
    // bindingAdapterPosition at tap time so they stay correct after items move.
    fun bind(product: Product, position: Int) {
        binding.root.setClickListener {
            onProductClick.invoke(product, bindingAdapterPosition)
        }
        imagesAdapter.onImageClick = { onProductClick.invoke(product, bindingAdapterPosition) }
        // With no image list the pager still gets one page, built from the cover image.
        val images = if (product.images.isNullOrEmpty()) {
            listOf(product.coverImage.ifEmpty { "" })
        } else {
            product.images
        }
        imagesAdapter.submitList(images)
        with(binding.pager) {
            // The callback is unregistered before registering again so a recycled holder does not
            // collect duplicate callbacks on the same pager.
            unregisterOnPageChangeCallback(pageChangeListener)
            adapter = imagesAdapter
            registerOnPageChangeCallback(pageChangeListener)
            setCurrentItem(position, false)
        }
        val att = PagerIndicatorAttacher()
        binding.indicator.attachWorkWithAdapter(
            pager = binding.pager,
            pagerIndicatorAttacher = att
        )
        with(binding.list) {
            val promoState = product.promos
            val promos = promoState
            visibility = if (promos.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Badge taps forward to the card's own click, so tapping a promo opens the product the
            // same way a card tap does.
            adapter = BadgesAdapter().apply {
                onItemClick = { _, _ -> binding.root.performClick() }
                submitList(promos)
            }
        }
        binding.badge.text = itemView.context.getString(R.string.product_article_text, product.code)
        binding.discount.text = product.title
        val currentRating = product.rating
        val reviewCount = product.reviewsCount
        reviewsHelper.bindRatingWithReviews(currentRating, reviewCount, binding.ratingBar,
            binding.textViewReviewCount, true)
        // A true entry selects the main unit; a missing entry counts as false and selects the
        // alternative unit. With true, the main price comes from price. Otherwise priceAlt.gold is
        // used if above 0, then priceAlt.retail, then price. For example, an alt gold value of 0
        // with a retail value of 120 shows the retail price.
        val optionKiloPrice = productsUnitStates[product.guid].orFalse()
        val primaryPrice = product.price
        val secondaryPrice = product.priceAlt
        val mainPrice = if (optionKiloPrice) {
            ProductPriceFormatter.getActualPrice(primaryPrice)
        } else {
            if (secondaryPrice.gold.value > 0) {
                secondaryPrice.gold
            } else if (secondaryPrice.retail.value > 0) {
                secondaryPrice.retail
            } else {
                ProductPriceFormatter.getActualPrice(primaryPrice)
            }
        }
        val isPriceAlt = productsUnitStates[product.guid].orFalse()
        // The crossed-out price follows the same choice: the alt price's discount while the
        // alternative unit is shown on a product with one, else the main price's discount.
        val alterPrice = if (product.hasAltUnit && !isPriceAlt) ProductPriceFormatter.findDiscountPriceNullable(secondaryPrice)
            else ProductPriceFormatter.findDiscountPrice(primaryPrice)
        bindPrices(mainPrice, alterPrice)
        val hasAltUnit = product.hasAltUnit
        binding.description.apply {
            // description is the alternative-unit toggle; it is selected when the map entry is
            // false or absent.
            if (hasAltUnit) {
                background = context.getDrawable(R.drawable.ic_pressed_border_grey)
                isSelected = !productsUnitStates[product.guid].orFalse()
                text = product.unitTitleAlt
                // A unit tap selects that unit, re-prices the card and reports the unit.
                setOnClickListener {
                    // Tapping the unit that is already selected does nothing, which avoids a
                    // needless rebind and a repeated unit report.
                    if (!isSelected) {
                        productsUnitStates[product.guid] = false
                        bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                        onProductUnitChange.invoke(product.unitTitleAlt)
                    }
                }
            } else {
                // Without an alternative unit the view is reset to a plain label, since a recycled
                // view may still carry the toggle border, padding and listener.
                isSelected = false
                setPadding(0, 0, 0, 0)
                background = null
                setOnClickListener(null)
                text = resources.getString(R.string.product_catalog_title, product.unitTitleFull.vinit)
            }
        }
        binding.subtitle.apply {
            visibility = if (hasAltUnit) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // subtitle is the main-unit toggle and is selected when the map entry is true, so
            // exactly one of the two toggles is selected on a card with two units.
            isSelected = productsUnitStates[product.guid].orFalse()
            text = product.unitTitle
            if (hasAltUnit) {
                setOnClickListener {
                    if (!isSelected) {
                        productsUnitStates[product.guid] = true
                        bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                        onProductUnitChange.invoke(product.unitTitle)
                    }
                }
            } else {
                setOnClickListener(null)
            }
        }
    }

    open fun bindCart(product: Product, itemCartInfo: ItemCartInfo, position: Int) {
        bind(product, position)
        // Waiting for supply and disabled both show a status text built from the checkout type and
        // planned receipt date, and hide the price block.
        val hasCheckoutTitle = product.checkoutType == ProductCheckoutType.WAIT_SUPPLY
            || product.checkoutType == ProductCheckoutType.DISABLED
        val canCalculate = product.checkoutType == ProductCheckoutType.CALCULATE
        when {
            hasCheckoutTitle -> {
                binding.textViewOutOfStock.visibility = View.VISIBLE
                binding.textViewOutOfStock.text = productHelper.formatCheckoutStatus(
                    product.checkoutType,
                    product.plannedReceiptDate
                )
                binding.constraintLayoutPrice.visibility = View.GONE
            }

            // Calculable products swap the add button for a calculate button that passes the
            // calculation link, or an empty string when it is null, to the caller.
            canCalculate -> {
                binding.textViewOutOfStock.visibility = View.GONE
                binding.constraintLayoutPrice.visibility = View.VISIBLE
                val title = itemView.resources.getString(R.string.product_calculate)
                binding.buttonProductAddToCart.visibility = View.VISIBLE
                binding.buttonProductAddToCart.text = title
                binding.buttonProductAddToCart.setThrottledClickListener(600L) {
                    onCalculateClick.invoke(product.calculationLink.orEmpty())
                }
                binding.productCounterView.visibility = View.GONE
            }

            else -> {
                binding.textViewOutOfStock.visibility = View.GONE
                binding.constraintLayoutPrice.visibility = View.VISIBLE
                val title = itemView.resources.getString(R.string.add_to_cart)
                binding.buttonProductAddToCart.text = title
                binding.productCounterView.visibility = View.GONE
                // Only ordinary purchasable products reach the cart state, which then decides
                // between the add button and the counter.
                bindCartState(itemCartInfo)
            }
        }
    }

    fun bindEstimate(product: Product, itemEstimateProductInfo: ItemEstimateProductInfo, position: Int) {
        bind(product, position)
        val disabled = product.checkoutType == ProductCheckoutType.DISABLED
        val waitSupply = product.checkoutType == ProductCheckoutType.WAIT_SUPPLY
        if (disabled || waitSupply) {
            binding.textViewOutOfStock.visibility = View.VISIBLE
            binding.textViewOutOfStock.text = productHelper.formatCheckoutStatus(
                product.checkoutType,
                product.plannedReceiptDate
            )
            binding.constraintLayoutPrice.visibility = View.GONE
        } else {
            binding.textViewOutOfStock.visibility = View.GONE
            binding.constraintLayoutPrice.visibility = View.VISIBLE
            val title = itemView.resources.getString(R.string.product_add_to_estimate)
            binding.buttonProductAddToCart.text = title
            // A zero quantity in the estimate always shows the add button. A nonzero quantity
            // shows the counter only when the item already has a positive estimate id; otherwise
            // the add button is shown.
            if (itemEstimateProductInfo.qtyInEstimate == 0.0) {
                itemEstimateProductInfo.showEstimateAddButton()
            } else {
                itemEstimateProductInfo.showEstimateCounter()
                if (itemEstimateProductInfo.estimateItemId > 0L) {
                    itemEstimateProductInfo.showEstimateCounter()
                } else {
                    itemEstimateProductInfo.showEstimateAddButton()
                }
            }
        }
    }

    fun bindCartState(itemCartInfo: ItemCartInfo) {
        // A quantity of 0.0 or null shows the add button, whose tap sends the item to the cart
        // callback with a null second argument; any other quantity shows the counter bound to the
        // item.
        val hasItemInCart = itemCartInfo.quantity == 0.0 || itemCartInfo.quantity == null
        if (hasItemInCart) {
            binding.buttonProductAddToCart.visibility = View.VISIBLE
            binding.productCounterView.visibility = View.GONE
            binding.buttonProductAddToCart.setLoading(itemCartInfo.inProgress)
            // The remains view is hidden first, then bindRemains shows it again only when it
            // produces text.
            binding.textViewRemains.visibility = View.GONE
            itemCartInfo.bindRemains()
            binding.buttonProductAddToCart.setClickListener {
                cartCallback?.updateNote(itemCartInfo, null)
            }
        } else {
            binding.buttonProductAddToCart.visibility = View.GONE
            binding.productCounterView.visibility = View.VISIBLE
            binding.productCounterView.bindCartItem(itemCartInfo)
            itemCartInfo.bindRemains()
        }
    }

    // Counterpart of showEstimateAddButton: hides the button and binds the counter to this
    // estimate item.
    private fun ItemEstimateProductInfo.showEstimateCounter() {
        binding.buttonProductAddToCart.visibility = View.GONE
        binding.productCounterView.visibility = View.VISIBLE
        binding.productCounterView.bindEstimateItem(this)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
