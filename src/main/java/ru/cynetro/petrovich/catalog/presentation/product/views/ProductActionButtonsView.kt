/*
 * Shows a product's action controls and switches which of them are visible, based on the product's
 * checkout state and on whether the screen works with a cart or an estimate. setupView or
 * setupEstimateView has to run first, because each stores the callbacks, the price formatter and
 * the catalog mode that the bind methods read later. bindCartInfo and bindEstimateInfo each pick
 * one display branch per call, and send unavailable products to bindOutOfStockState. Favorite and
 * compare state arrive through setFavoriteState and setCompareState, which gate the taps wired in
 * setupView. getCartBottom reports where the visible cart-related button ends on screen.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.favorites3.FavoritesState
import app.tormelin.CartItemUpdater
import app.catalog.product.ProductPriceFormatter
import databinding.ViewProductActionButtonsBinding
import estimate.presentation.EstimateProductListener
import java.time.LocalDate
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.data.model.ProductCheckoutType
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import ru.cynetro.petrovich.commonui.extensions.show
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import app.ui.extensions.getColorStateList

class ProductActionButtonsView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Set only by setupView. bindCartInfo's add button and counter rely on it, so setupView
     * must run before the first bind.
     */
    private lateinit var onCartOperationsClickListener: CartItemUpdater
    /**
     * Set only by setupEstimateView. The add-to-estimate button that bindEstimateInfo shows calls
     * it on tap, so estimate setup must run before that button can be tapped.
     */
    private lateinit var onTordeTecOperationsClickListener: EstimateProductListener
    /**
     * These callbacks default to no-ops, so a tap that lands before setup does nothing instead of
     * throwing.
     */
    private var onButtonLearnAboutProductArrivalClick: () -> Unit = {}
    private var onButtonAnalogs: () -> Unit = {}
    private var onButtonInCartClick: () -> Unit = {}
    private var onCalculateClick: (String) -> Unit = {}
    private var onButtonCompareClick: (Boolean) -> Unit = {}
    private var onButtonFavoriteClick: (Boolean) -> Unit = {}
    /**
     * Defaults to reporting a connection, so compare and favorite taps go through until a real
     * check is supplied.
     */
    private var hasInternet: () -> Boolean = { true }
    /**
     * Starts as CART and is overwritten by whichever setup method runs. bindOutOfStockState reads
     * it to decide whether the arrival and analogues buttons may appear.
     */
    private var catalogMode: CatalogMode = CatalogMode.CART
    /**
     * Used by bindCartInfo and bindOutOfStockState to format remains and status text. It throws
     * if a bind happens before setupView.
     */
    private lateinit var productHelper: ProductPriceFormatter
    /**
     * One reusable buffer for getCartBottom, so each call avoids allocating a new Rect.
     */
    private val visibleRect = Rect()

    /**
     * Assigned in the init block at the end of the class, after the property initializers above
     * have run.
     */
    val binding: ViewProductActionButtonsBinding

    /**
     * Compare flags mirror the last setCompareState call and nothing else changes them.
     * favoriteSelected is also flipped locally by a favorite tap.
     */
    private var compareSelected = false
    private var compareBlocked = false
    private var favoriteBlocked = false
    private var favoriteSelected = false

    companion object {
        /**
         * Frame zero of the favorite animation. It is the start of every frame range and the
         * resting frame when the product is not a favorite.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Branch order decides the state. For example, a WAIT_SUPPLY product that is also
     * checkout-disabled takes the first branch, so its analogues button can still appear; a
     * product that is only checkout-disabled has analogues forced off.
     */
    fun bindCartInfo(product: ProductDetails, itemCartInfo: ItemCartInfo) {
        val isWaitSupply = product.checkoutType == ProductCheckoutType.WAIT_SUPPLY
        val plannedReceiptDate = product.plannedReceiptDate
        when {
            isWaitSupply -> bindOutOfStockState(
                hasAnalogues = product.hasAnalogues,
                checkoutType = product.checkoutType,
                plannedReceiptDate = plannedReceiptDate
            )
            product.isCheckoutDisabled -> bindOutOfStockState(
                hasAnalogues = false,
                checkoutType = product.checkoutType,
                plannedReceiptDate = plannedReceiptDate
            )
            product.checkoutType == ProductCheckoutType.CALCULATE -> {
                binding.textViewOutOfStock.isVisible = false
                binding.buttonLearnAboutProductArrival.isVisible = false
                binding.buttonInCart.isVisible = false
                binding.productCartCounterViewInBlock.isVisible = false
                with(binding.buttonAddToCart) {
                    setButtonText(R.string.label_product_add_calculate)
                    setLoading(false)
                    isVisible = true
                    setThrottledClickListener(600) {
                        // A missing calculation link reaches the callback as an empty string, not
                        // null.
                        onCalculateClick(product.calculationLink ?: "")
                    }
                }
                binding.viewBgEstimateNotEmpty.hide()
                binding.textViewProductInEstimate.hide()
                binding.productEstimateCounterView.hide()
                binding.textViewRemains.hide()
            }
            // A null quantity is read as "not in the cart yet": only the add button shows, with a
            // spinner while the item is in progress. A tap passes the item to the cart updater's
            // updateNote with a null second argument.
            itemCartInfo.quantity == null -> {
                binding.textViewOutOfStock.isVisible = false
                binding.buttonLearnAboutProductArrival.isVisible = false
                binding.buttonInCart.isVisible = false
                binding.productCartCounterViewInBlock.isVisible = false
                binding.buttonAddToCart
                    .apply {
                        setButtonText(R.string.label_add_base)
                        setLoading(itemCartInfo.inProgress)
                        isVisible = true
                        setThrottledClickListener(600) {
                            onCartOperationsClickListener.updateNote(itemCartInfo, null)
                        }
                    }
                binding.viewBgEstimateNotEmpty.hide()
                binding.textViewProductInEstimate.hide()
                binding.productEstimateCounterView.hide()
                binding.textViewRemains.hide()
            }
            else -> {
                binding.textViewOutOfStock.isVisible = false
                binding.buttonLearnAboutProductArrival.isVisible = false
                binding.buttonAddToCart.isVisible = false
                binding.buttonInCart
                    .apply {
                        isVisible = true
                        setClickListener {
                            onButtonInCartClick()
                        }
                    }
                // The counter was wired to the cart updater in setupView; here it only receives
                // the current item values.
                binding.productCartCounterViewInBlock
                    .apply {
                        isVisible = true
                        bindCartItem(itemCartInfo)
                    }
                // The formatter may return null, and in that case the remains line is hidden
                // instead of showing empty text.
                val remainingStock =
                    productHelper.formatRemainingStock(itemCartInfo.remains, itemCartInfo.quantity)
                binding.textViewRemains
                    .apply {
                        isVisible = remainingStock != null
                        text = remainingStock
                    }
                binding.viewBgEstimateNotEmpty.hide()
                binding.textViewProductInEstimate.hide()
                binding.productEstimateCounterView.hide()
            }
        }
    }

    /**
     * Unlike bindCartInfo, this does not check for WAIT_SUPPLY, and a disabled product passes its
     * real hasAnalogues value, which bindOutOfStockState then hides in estimate mode anyway.
     */
    fun bindEstimateInfo(product: ProductDetails, itemEstimateProductInfo: ItemEstimateProductInfo) {
        val isDisabled = product.isCheckoutDisabled
        when {
            isDisabled -> {
                bindOutOfStockState(product.hasAnalogues, product.checkoutType, product.plannedReceiptDate)
            }

            // Either a zero quantity or a non-positive item id counts as not in the estimate. For
            // example, quantity 2.0 with id 0 still shows the add button.
            itemEstimateProductInfo.qtyInEstimate == 0.0 || itemEstimateProductInfo.estimateItemId <= 0 -> {
                binding.textViewOutOfStock.isVisible = false
                binding.buttonLearnAboutProductArrival.isVisible = false
                binding.buttonAddToEstimate
                    .apply {
                        isVisible = true
                        setLoading(itemEstimateProductInfo.inProgress)
                        setClickListener {
                            onTordeTecOperationsClickListener.onProductRemoved(itemEstimateProductInfo)
                        }
                    }
                binding.buttonInCart.isVisible = false
                binding.productCartCounterViewInBlock.isVisible = false
                binding.viewBgEstimateNotEmpty.hide()
                binding.textViewProductInEstimate.hide()
                binding.productEstimateCounterView.hide()
            }

            else -> {

                binding.textViewOutOfStock.isVisible = false
                binding.buttonLearnAboutProductArrival.isVisible = false
                binding.buttonAddToEstimate.isVisible = false
                binding.productCartCounterViewInBlock.isVisible = false
                binding.viewBgEstimateNotEmpty.show()
                binding.textViewProductInEstimate.show()
                binding.productEstimateCounterView
                    .apply {
                        show()
                        bindEstimateItem(itemEstimateProductInfo)
                    }
            }
        }
        // These cart-screen extras are hidden after every branch, including the out-of-stock one.
        binding.buttonWithIconAddToEstimate.isVisible = false
        binding.buttonCompare.isVisible = false
        binding.viewFavoriteBackground.isVisible = false
        binding.lottieAnimationFavorite.isVisible = false
    }

    /**
     * Shared by both bind methods. It always shows the status line and hides the cart controls and
     * estimate counter, and the buttons it may show depend on catalogMode.
     */
    private fun bindOutOfStockState(
        hasAnalogues: Boolean,
        checkoutType: ProductCheckoutType,
        plannedReceiptDate: LocalDate?
    ) {
        binding.textViewOutOfStock
            .apply {
                isVisible = true
                text = productHelper.formatCheckoutStatus(checkoutType, plannedReceiptDate)
            }
        binding.buttonAnalogs
            .apply {
                // Analogues show only when the product has them and the view is not in estimate
                // mode.
                isVisible = hasAnalogues && !CatalogMode.isEstimate(catalogMode)
                setThrottledClickListener(600) {
                    onButtonAnalogs()
                }
            }
        binding.buttonLearnAboutProductArrival
            .apply {
                isVisible = CatalogMode.isEstimate(catalogMode).not()
                // With analogues available, the arrival button takes the primary text colour and a
                // ghost-white ripple. Otherwise it uses the acid-green accent with its matching
                // ripple.
                val (backgroundColorTint, rippleColorTint) = if (hasAnalogues) {
                    Pair(R.color.text_color_primary, R.color.color_ghost_white)
                } else {
                    Pair(R.color.color_acid_green, R.color.ripple_on_accent)
                }
                val defaultButtonBackground = context.getColorStateList(backgroundColorTint)
                setBackgroundTintList(defaultButtonBackground)
                setRippleColor(context.getColorStateList(rippleColorTint))
            }
        binding.buttonAddToCart.isVisible = false
        binding.buttonInCart.isVisible = false
        binding.productCartCounterViewInBlock.isVisible = false
        // The listener is set again on every call. It replaces the previous one, so the latest
        // setup callback is the one that runs.
        binding.buttonLearnAboutProductArrival.setClickListener {
            onButtonLearnAboutProductArrivalClick()
        }
        binding.viewBgEstimateNotEmpty.hide()
        binding.textViewProductInEstimate.hide()
        binding.productEstimateCounterView.hide()
        binding.textViewRemains.hide()
    }

    /**
     * Forces CART mode. The listeners for the estimate icon button, the cart counter, compare and
     * favorite are attached only here, and only bind calls refresh the per-item buttons.
     */
    fun setupView(
        onButtonLearnAboutProductArrivalClick: () -> Unit,
        onCartOperationsClickListener: CartItemUpdater,
        onMaxAvailableAmountIncClick: () -> Unit,
        onItemCartAmountClick: (itemCartInfo: ItemCartInfo) -> Unit,
        onButtonFavoriteClick: (Boolean) -> Unit,
        onButtonCompareClick: (Boolean) -> Unit,
        onButtonWithIconAddToEstimateClick: () -> Unit,
        onButtonInCartClick: () -> Unit,
        hasInternet: () -> Boolean,
        onButtonAnalogs: () -> Unit,
        onCalculateClick: (String) -> Unit,
        productHelper: ProductPriceFormatter
    ) {
        this.catalogMode = CatalogMode.CART
        this.onButtonLearnAboutProductArrivalClick = onButtonLearnAboutProductArrivalClick
        this.onCartOperationsClickListener = onCartOperationsClickListener
        this.onButtonInCartClick = onButtonInCartClick
        this.onButtonCompareClick = onButtonCompareClick
        this.onButtonFavoriteClick = onButtonFavoriteClick
        this.hasInternet = hasInternet
        this.onButtonAnalogs = onButtonAnalogs
        this.onCalculateClick = onCalculateClick
        this.productHelper = productHelper
        binding.buttonWithIconAddToEstimate.apply {
            setOnClickListener {
                onButtonWithIconAddToEstimateClick()
            }
        }
        binding.productCartCounterViewInBlock.setupCartMode(onCartOperationsClickListener, onItemCartAmountClick, true, onMaxAvailableAmountIncClick)
        binding.buttonCompare.apply {
            setClickListener {
                // A tap asks for the opposite of the current compare state but does not change it.
                // The button's selection changes only when setCompareState reports the result.
                if (!compareBlocked && this@ProductActionButtonsView.hasInternet()) {
                    onButtonCompareClick(!compareSelected)
                }
            }
        }
        binding.viewFavoriteBackground.apply {
            setClickListener {
                // A tap is ignored while the state is loading, while offline, or while the heart
                // animation is still playing.
                if (!favoriteBlocked && this@ProductActionButtonsView.hasInternet()) {
                    if (!binding.lottieAnimationFavorite.isAnimating) {
                        binding.lottieAnimationFavorite.run {
                            setMinFrame(DEFAULT_VALUE)
                            // If the product is already a favorite, the range collapses to frame
                            // zero and the heart drops to empty without playing. Otherwise frames
                            // zero to 30 play to fill the heart.
                            if (favoriteSelected) {
                                setMaxFrame(DEFAULT_VALUE)
                            } else {
                                setMaxFrame(30)
                                playAnimation()
                            }
                        }
                        onButtonFavoriteClick(!favoriteSelected)
                        // Flipped right away, before any confirmation. A second tap before
                        // setFavoriteState arrives therefore requests the reverse change.
                        favoriteSelected = !favoriteSelected
                    }
                }
            }
        }
    }

    /**
     * Estimate mode: the estimate counter and the add-to-estimate button report to the estimate
     * products listener, and bindOutOfStockState offers neither arrival nor analogues (its status
     * line still needs the formatter).
     */
    fun setupEstimateView(
        onTordeTecOperationsClickListener: EstimateProductListener,
        onProductEstimateAmountClick: (ItemEstimateProductInfo) -> Unit,
        onMaxAvailableAmountIncClick: () -> Unit,
        hasInternet: () -> Boolean,
        productHelper: ProductPriceFormatter
    ) {
        this.catalogMode = CatalogMode.ESTIMATE
        this.onTordeTecOperationsClickListener = onTordeTecOperationsClickListener
        this.hasInternet = hasInternet
        this.productHelper = productHelper
        binding.productEstimateCounterView.setupEstimateMode(
            onTordeTecOperationsClickListener,
            onProductEstimateAmountClick,
            onMaxAvailableAmountIncClick
        )
    }

    /**
     * A loading state blocks favorite taps. The heart is redrawn at its end frame or at frame 0,
     * unless a tap's own animation is still playing.
     */
    fun setFavoriteState(state: FavoritesState) {
        favoriteSelected = state.isFavorite
        favoriteBlocked = state.isLoading
        binding.lottieAnimationFavorite.run {
            if (!isAnimating) {
                // For example, isFavorite true sets the range to 0..30 and shows frame 30, and
                // false pins both ends and the frame to zero.
                setMinAndMaxFrame(DEFAULT_VALUE, if (favoriteSelected) 30 else DEFAULT_VALUE)
                frame = if (favoriteSelected) 30 else DEFAULT_VALUE
            }
        }
    }

    /**
     * The compare button shows the product's place in the comparison; a loading state blocks
     * its taps.
     */
    fun setCompareState(state: FavoritesState) {
        compareSelected = state.isFavorite
        compareBlocked = state.isLoading
        binding.buttonCompare.isSelected = compareSelected
    }

    /**
     * Returns Integer.MIN_VALUE + 1 while the view has no layout, meaning its bottom is still 0.
     */
    fun getCartBottom(): Int {
        if (bottom == 0) {
            return Integer.MIN_VALUE + 1
        }
        // The add button is preferred. When it is not visible, the in-cart button and then the
        // arrival button are tried; if neither is visible, the add button is measured anyway.
        var button: View = binding.buttonAddToCart
        if (binding.buttonAddToCart.visibility != VISIBLE) {
            button = if (binding.buttonInCart.isVisible) {
                binding.buttonInCart
            } else if (binding.buttonLearnAboutProductArrival.isVisible) {
                binding.buttonLearnAboutProductArrival
            } else {
                button
            }
        }
        // Only the bottom edge is reported, in the global coordinates getGlobalVisibleRect fills
        // in; the method's boolean result is not checked.
        button.getGlobalVisibleRect(visibleRect)
        return visibleRect.bottom
    }

    /**
     * Inflates the layout directly into this ConstraintLayout, so the binding is bound to this
     * view itself as the root.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_product_action_buttons, this)
        binding = ViewProductActionButtonsBinding.bind(this)
    }
}
