/*
 * Renders a product screen's bottom card, which switches among out-of-stock, analogues, calculate,
 * add-to-cart and in-cart counter states and slides in or out. setupView stores the formatter and
 * callbacks and has to run first: the add-to-cart click reads the lateinit cart listener, and
 * updatePrices needs the formatter. bindCartInfo then picks one state from the product's checkout
 * type and the cart quantity. updatePrices separately shows or hides the price views for the same
 * product. setFooterVisibility builds 300 ms ValueAnimators running from the current translationY
 * to 0 or to the footer offset, cancelling the opposite one before starting.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.core.view.isVisible
import ui.binding.ProductCartFooterBinding
import app.tormelin.CartItemUpdater
import app.cart.counter.FooterClickListener
import app.ui.extensions.getColor
import com.google.android.material.card.MaterialCardView
import product.view.listeners.ProductAnimationUpdateListener
import product.view.listeners.ProductCartFooterWidthRunnable
import app.catalog.product.ProductPriceFormatter
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.data.model.ProductCheckoutType
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import ru.cynetro.petrovich.commonui.extensions.onNextGlobalLayout

class ProductCartFooterView(context: Context, attributeSet: AttributeSet?) : MaterialCardView(context, attributeSet) {
    companion object {
        /**
         * Used as the vertical scroll position the in-footer counter is reset to in analogues
         * mode.
         */
        const val INITIAL_STATE = 0
    }

    /**
     * Holds the last requested visibility, set before any animation runs, so customIsVisible
     * reports the target state even mid-animation.
     */
    private var footerVisible: Boolean = false

    val customIsVisible
        get() = footerVisible

    /**
     * When null, updatePrices still makes the main price view visible but binds no values into it.
     */
    var productCallback: ProductPriceFormatter? = null

    /**
     * Only read when the add-to-cart button is clicked, so a click before setupView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onCartOperationsClickListener: CartItemUpdater

    /**
     * Both dimensions resolve on first access and are then cached for the life of the view.
     */
    private val priceSecondMinWidthWhenNeedVisible: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.price_second_min_width)
    }

    private val productFooterOffset: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.product_footer_offset)
    }

    /**
     * Each animator stays non-null after it finishes; setFooterVisibility relies on isStarted,
     * which is false again after end, to allow a new run.
     */
    var showAnimator: ValueAnimator? = null
    var hideAnimator: ValueAnimator? = null

    var onButtonLearnAboutProductArrivalClick: () -> Unit = {}
    var onButtonAnalogs: () -> Unit = {}
    var onCalculateClick: (String) -> Unit = {}

    // The layout has to be inflated before its child views can be looked up
    val binding: ProductCartFooterBinding = run {
        // Passing this as the root attaches the inflated children to the card, so the lookups
        // below search the card itself.
        LayoutInflater.from(context).inflate(R.layout.product_cart_footer, this)
        // The barrier is not kept; this call only makes construction fail early if it is absent
        // from the layout.
        requireChildView<Barrier>(R.id.barrier)
        ProductCartFooterBinding(
            this,
            requireChildView(R.id.button_add_to_cart),
            requireChildView(R.id.button_has_analogues),
            requireChildView(R.id.button_learn_about_product_arrival),
            requireChildView(R.id.button_learn_about_product_arrival_secondary),
            requireChildView(R.id.content_layout),
            requireChildView(R.id.group_has_analogues_mode),
            requireChildView(R.id.group_out_of_stock),
            requireChildView(R.id.group_price_second),
            requireChildView(R.id.product_cart_counter_view_in_footer),
            requireChildView(R.id.text_view_out_of_stock),
            requireChildView(R.id.text_view_price),
            requireChildView(R.id.text_view_price_second),
            requireChildView(R.id.text_view_price_title)
        )
    }

    init {
        setCardBackgroundColor(context.getColor(R.color.white))
        setRadius(
            resources.getDimension(R.dimen.product_cart_footer_border_radios)
        )
        // Android's setOnClickListener marks a view clickable even for a null listener, so
        // isClickable is reset to false afterwards.
        setOnClickListener(null)
        setRippleColorResource(android.R.color.transparent)
        isClickable = false

        // Clicks on the inner content layout are given their own listener, separate from the card.
        requireChildView<View>(R.id.content_layout).setOnClickListener(
            FooterClickListener(2)
        )
    }

    /**
     * Fails with the resource name of the id instead of returning null, so a layout mismatch shows
     * up at construction.
     */
    private fun <T : View> View.requireChildView(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                resources.getResourceName(id)
            )
        )

    fun bindCartInfo(
        product: ProductDetails,
        itemCartInfo: ItemCartInfo,
    ) {
        // Branches are tried in order and only the first match applies. For example, a WAIT_SUPPLY
        // product with analogues shows analogues mode even if checkout is also disabled.
        when {
            product.checkoutType == ProductCheckoutType.WAIT_SUPPLY -> {
                // Analogues mode offers the secondary arrival button and the analogues button, and
                // hides both prices and the counter.
                if (product.hasAnalogues) {
                    binding.groupOutOfStock.isVisible = false
                    binding.buttonAddToCart.isVisible = false
                    binding.groupHasAnaloguesMode.isVisible = true
                    binding.productCartCounterViewInFooter.isVisible =
                        false
                    binding.buttonLearnAboutProductArrivalSecondary.setClickListener {
                        onButtonLearnAboutProductArrivalClick()
                    }
                    binding.buttonHasAnalogues.setClickListener {
                        onButtonAnalogs()
                    }

                    hidePriceViews()

                    // After 300 ms the hidden counter is scrolled back to the top, so its content
                    // is not left offset when it is shown again.
                    postDelayed(
                        { binding.productCartCounterViewInFooter.scrollTo(0, INITIAL_STATE) },
                        300
                    )
                } else {
                    // Without analogues, a waiting product shows the arrival hint text instead of
                    // the plain out-of-stock text.
                    bindOutOfStockState(product.checkoutType)
                }
            }
            product.isCheckoutDisabled -> {
                bindOutOfStockState(product.checkoutType)
            }

            // A calculate product never shows the counter, whatever its cart quantity, and its
            // button is never in the loading state.
            product.checkoutType == ProductCheckoutType.CALCULATE -> {
                binding.groupOutOfStock.isVisible = false
                binding.productCartCounterViewInFooter.isVisible =
                    false
                binding.buttonAddToCart.apply {
                    setButtonText(R.string.calculate)
                    isVisible = true
                    setLoading(false)

                    setThrottledClickListener(timeout = 600L) {
                        // A product with no calculation link passes an empty string to the
                        // callback.
                        onCalculateClick(product.calculationLink ?: "")
                    }
                }
            }
            // A null quantity means the item is not in the cart; the button's loading state
            // follows the in-progress flag of the cart request.
            itemCartInfo.quantity == null -> {
                binding.groupOutOfStock.isVisible = false
                binding.productCartCounterViewInFooter.isVisible =
                    false
                binding.buttonAddToCart.apply {
                    setButtonText(R.string.add_to_cart)
                    isVisible = true
                    setLoading(itemCartInfo.inProgress)

                    setThrottledClickListener(timeout = 600L) {
                        // The note is sent as null, with the current cart info as the item.
                        onCartOperationsClickListener.updateNote(
                            itemCartInfo,
                            null
                        )
                    }
                }
            }
            else -> {
                // Every remaining case has a quantity, so the counter replaces the add-to-cart
                // button.
                binding.groupOutOfStock.isVisible = false
                binding.buttonAddToCart.isVisible = false
                binding.groupHasAnaloguesMode.isVisible = false
                binding.productCartCounterViewInFooter.apply {
                    isVisible = true
                    bindCartItem(itemCartInfo)
                }
                // The width runnable is deferred to the next global layout, when the second price
                // view has been measured with the counter beside it.
                binding.textViewPriceSecond.onNextGlobalLayout(
                    ProductCartFooterWidthRunnable(
                        priceView = binding.textViewPriceSecond,
                        productCartFooterView = this,
                        binding = binding
                    )::run
                )
            }
        }
    }

    /**
     * Hands the footer its formatter and callbacks; the counter takes the cart listener and may go
     * above the maximum, as the action buttons' counter does. Runs before the first bind.
     */
    fun setupView(
        productHelper: ProductPriceFormatter,
        onButtonLearnAboutProductArrivalClick: () -> Unit,
        onCartOperationsClickListener: CartItemUpdater,
        onItemCartAmountClick: (ItemCartInfo) -> Unit,
        onMaxAvailableAmountIncClick: () -> Unit,
        onButtonAnalogs: () -> Unit,
        onCalculateClick: (String) -> Unit
    ) {
        productCallback = productHelper
        this.onButtonLearnAboutProductArrivalClick = onButtonLearnAboutProductArrivalClick
        this.onCartOperationsClickListener = onCartOperationsClickListener
        this.onButtonAnalogs = onButtonAnalogs
        this.onCalculateClick = onCalculateClick
        binding.productCartCounterViewInFooter.setupCartMode(
            onCartOperationsClickListener,
            onItemCartAmountClick,
            true,
            onMaxAvailableAmountIncClick
        )
    }

    /**
     * Prices show only for a product that can be bought, the states in which bindCartInfo leaves
     * them. Once cart info is bound (promotePrice) the counter may share the row, so the second
     * price is checked against its minimum width after layout.
     */
    fun updatePrices(product: ProductDetails, promotePrice: Boolean) {
        // These are the same cases in which bindCartInfo shows the out-of-stock or analogues
        // state. A CALCULATE product still gets its prices.
        if (product.isCheckoutDisabled || product.checkoutType == ProductCheckoutType.WAIT_SUPPLY) {
            hidePriceViews()
            return
        }
        binding.textViewPrice.isVisible = true
        // The actual price and the discount price are both derived from product.price; the
        // formatter decides the title and second-price visibility.
        productCallback?.bindPriceViews(
            ProductPriceFormatter.getActualPrice(product.price),
            ProductPriceFormatter.findDiscountPrice(product.price),
            binding.textViewPriceTitle,
            binding.textViewPrice,
            binding.groupPriceSecond,
            binding.textViewPriceSecond
        )
        if (promotePrice) {
            binding.textViewPriceSecond.onNextGlobalLayout(
                ProductCartFooterWidthRunnable(binding.textViewPriceSecond, binding, this)::run
            )
        }
    }

    /**
     * Exposes the lazily read minimum width of the second price to code outside the class.
     */
    fun priceSecondMinWidthOf(): Int = priceSecondMinWidthWhenNeedVisible

    /**
     * Shows the out-of-stock group and hides the add-to-cart button, analogues group, counter and
     * prices, so it can be called from any earlier state.
     */
    fun bindOutOfStockState(productCheckoutType: ProductCheckoutType) {
        binding.groupOutOfStock.isVisible = true
        binding.buttonAddToCart.isVisible = false
        binding.groupHasAnaloguesMode.isVisible = false
        binding.productCartCounterViewInFooter.isVisible =
            false
        binding.buttonLearnAboutProductArrival.setClickListener {
            onButtonLearnAboutProductArrivalClick()
        }

        val titleResId =
            if (productCheckoutType == ProductCheckoutType.WAIT_SUPPLY) {
                R.string.button_learn_about_product_arrival_secondary_hint
            } else {
                R.string.out_of_stock
            }
        binding.textViewOutOfStock.setText(titleResId)

        hidePriceViews()
    }

    /**
     * The start value is read from translationY at creation, so an animator built mid-animation
     * continues from wherever the card currently is.
     */
    fun createFooterAnimator(toValue: Int): ValueAnimator {
        return ValueAnimator.ofInt(
            translationY.toInt(), toValue
        ).apply {
            addUpdateListener(ProductAnimationUpdateListener(this@ProductCartFooterView, 0))
            duration = 300

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Runs when either animator ends but only clears hideAnimator, so the next hide
                // request always builds a fresh animator.
                override fun onAnimationEnd(animation: Animator) {
                    hideAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    fun hidePriceViews() {
        binding.groupPriceSecond.isVisible = false
        binding.textViewPriceTitle.isVisible = false
        binding.textViewPrice.isVisible = false
    }

    /**
     * Repeated calls in the same direction while that animation is running are ignored. For
     * example, a hide call from translationY 0 animates to productFooterOffset, and a second hide
     * call during those 300 ms does nothing.
     */
    fun setFooterVisibility(visible: Boolean) {
        footerVisible = visible
        if (visible) {
            // The hide animator is cancelled first so the two animations never drive the card at
            // the same time.
            if (showAnimator == null || showAnimator?.isStarted == false) {
                hideAnimator?.cancel()
                showAnimator = createFooterAnimator(toValue = 0)
                showAnimator?.start()
            }
        } else {
            if (hideAnimator == null || hideAnimator?.isStarted == false) {
                showAnimator?.cancel()
                hideAnimator = createFooterAnimator(toValue = productFooterOffset)
                hideAnimator?.start()
            }
        }
    }
}
