/*
 * A quantity stepper with decrement and increment buttons around an amount text and a progress
 * bar, for either a cart item or an estimate item. Call setupCartMode or setupEstimateMode first,
 * which fixes the mode, listeners and callbacks. Then call bindCartItem or bindEstimateItem, which
 * shows the amount or a progress state and hands the amount to the shared clickHandler. The
 * handler redraws the amount on each click and later reports it through the mode's listener. The
 * layout variant from XML attributes picks button, padding, text and progress sizes once, at
 * construction.
 */
package ru.cynetro.petrovich.cartcore.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout

import app.tormelin.CartItemUpdater
import app.cart.counter.CounterClickListener
import databinding.ProductCartCounterBinding
import estimate.presentation.EstimateProductListener
import app.ui.extensions.getColor
import app.ui.extensions.getColorStateList
import app.ui.extensions.resolveResourceId
import app.numeric.doubleOrZero
import app.numeric.formatWithPrecision

import ru.cynetro.petrovich.cartcore.R
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo

/**
 * Представление счетчика товара. Используется для изменения количества товара в корзине или в смете
 */
class ProductCartCounterView(
  context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

  /**
   * Read by formatAmount and the click handler, so a setup method must run before any bind call or
   * amount update.
   */
  lateinit var productCounterMode: ProductCounterMode

  var cartOperationsListener: CartItemUpdater? = null
  private var highlighted = false
  var cartItem: ItemCartInfo? = null

  var estimateOperationsListener: EstimateProductListener? = null
  var estimateItem: ItemEstimateProductInfo? = null

  val binding: ProductCartCounterBinding
  var onItemCartAmountClick: (ItemCartInfo) -> Unit = {}
  var overrideMax = false
  var onMaxAvailableAmountIncClick: () -> Unit = {}

  var onProductEstimateAmountClick : (ItemEstimateProductInfo) -> Unit = {}

  var isInternetAvailable: () -> Boolean = { true }

  /**
   * Created during construction with this view. It only stores the reference, so binding not yet
   * being inflated here does no harm.
   */
  val clickHandler = ProductCartCounterClickHandler(this)

  /**
   * Assigned before the init block runs, so it stays 0 when no attributes are given or the
   * attribute is absent.
   */
  private var variant = DEFAULT_VARIANT

  init {
    binding = ProductCartCounterBinding.inflate(LayoutInflater.from(context), this)

    val btnDec = binding.buttonProductItemDec
    val btnInc = binding.buttonProductItemInc
    val pbLoading = binding.progressBarProductItemProgress
    val txtAmount = binding.textViewProductItemAmount

    // The typed array is recycled in finally, even if reading the integer fails.
    attrs?.let {
      val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.ProductCartCounterView, 0, 0)
      try {
        variant = typedArray.getInteger(R.styleable.ProductCartCounterView_pcc_view_variant, DEFAULT_VARIANT)
      } finally {
        typedArray.recycle()
      }
    }

    setBackgroundResource(R.drawable.bg_product_cart_counter)

    val buttonSizeDimenRes: Int
    val btnAmountStyleAttr: Int
    val progressSizeDimenRes: Int
    val pcStylePcPaddingAttr: Int
    // Variants 1 and 2 differ only in button size. Any other value, including 0, uses the
    // full-size dimensions and styles.
    when (variant) {
      VARIANT_SM_NO_SHADOW -> {
        buttonSizeDimenRes = R.dimen.product_cart_counter_btn_size_sm
        progressSizeDimenRes = R.dimen.product_cart_counter_pb_size_sm
        btnAmountStyleAttr = R.style.productCartCounterAmountSmTextApp
        pcStylePcPaddingAttr = R.style.productCartCounterWithShadowElevateSm
      }
      VARIANT_SM_WITH_SHADOW -> {
        buttonSizeDimenRes = R.dimen.product_cart_counter_btn_size_sm_shadow
        progressSizeDimenRes = R.dimen.product_cart_counter_pb_size_sm
        btnAmountStyleAttr = R.style.productCartCounterAmountSmTextApp
        pcStylePcPaddingAttr = R.style.productCartCounterWithShadowElevateSm
      }
      else -> {
        buttonSizeDimenRes = R.dimen.product_cart_counter_btn_size
        progressSizeDimenRes = R.dimen.product_cart_counter_pb_size
        btnAmountStyleAttr = R.style.productCartCounterAmountTextApp
        pcStylePcPaddingAttr = R.style.productCartCounterWithShadowElevate
      }
    }

    val buttonSizePx = resources.getDimensionPixelSize(buttonSizeDimenRes)
    val contextThemeWrapper = ContextThemeWrapper(context, pcStylePcPaddingAttr)

    // Horizontal padding comes from the style's paddingLeft and paddingRight attributes. The
    // buttons keep their existing top and bottom padding.
    val paddingStartPx = resources.getDimensionPixelSize(
      contextThemeWrapper.resolveResourceId(android.R.attr.paddingLeft)
    )
    val paddingEndPx = resources.getDimensionPixelSize(
      contextThemeWrapper.resolveResourceId(android.R.attr.paddingRight)
    )

    btnDec.apply {
      layoutParams = layoutParams.apply {
        width = buttonSizePx
        height = buttonSizePx
      }
      setPadding(paddingStartPx, paddingTop, paddingEndPx, paddingBottom)
    }
    btnInc.apply {
      layoutParams = layoutParams.apply {
        width = buttonSizePx
        height = buttonSizePx
      }
      setPadding(paddingStartPx, paddingTop, paddingEndPx, paddingBottom)
    }
    txtAmount.apply {
      setTextAppearance(btnAmountStyleAttr)
    }
    pbLoading.layoutParams = pbLoading.layoutParams.apply {
      val sizeLoading = resources.getDimensionPixelSize(progressSizeDimenRes)
      width = sizeLoading
      height = sizeLoading
    }
  }

  fun bindCartItem(data: ItemCartInfo) {
    // Stored first because formatAmount reads this item's incrementStep to choose the display
    // precision.
    cartItem = data

    val inProgress = data.inProgress
    val amount = data.quantity.doubleOrZero()
    binding.apply {
      // INVISIBLE keeps the text's space in the layout, so the progress bar can take its place
      // without shifting the buttons.
      textViewProductItemAmount.visibility = if (inProgress) View.INVISIBLE else View.VISIBLE
      textViewProductItemAmount.text = formatAmount(amount)

      progressBarProductItemProgress.visibility = if (inProgress) View.VISIBLE else View.GONE

      val btnInc = buttonProductItemInc
      val btnDec = buttonProductItemDec
      val txtAmount = textViewProductItemAmount

      // While in progress, all three click targets get a CounterClickListener instead of the
      // counting handler.
      if (inProgress) {
        btnDec.setOnClickListener(CounterClickListener(0))
        btnInc.setOnClickListener(CounterClickListener(0))
        txtAmount.setOnClickListener(CounterClickListener(0))
      } else {
        // This enabled state holds until the first click. After that, updateView sets both buttons
        // from the handler's limits.
        btnInc.isEnabled = amount < MAX_AMOUNT || overrideMax
        btnDec.isEnabled = true

        // Resets the handler's delta to zero and its base to this amount, so clicks count from the
        // freshly bound quantity.
        CountClickHandler.bind(
          clickHandler,
          buttonProductItemInc,
          buttonProductItemDec,
          amount,
          data.incrementStep,
          onMaxAvailableAmountIncClick
        )
        txtAmount.setOnClickListener {
          onItemCartAmountClick.invoke(data)
        }
      }
    }
    binding.apply {
      if (!inProgress) {
        // A highlight survives rebinding only if it was already on and the shown text equals the
        // formatted MAX_AMOUNT. Otherwise it is turned off.
        setHighlighted(highlighted && (textViewProductItemAmount.text == formatAmount(MAX_AMOUNT)))
      }
    }

  }

  /**
   * Same flow as bindCartItem, with tag 1 on the in-progress listeners. It has no highlight step.
   */
  fun bindEstimateItem(data: ItemEstimateProductInfo) {
    estimateItem = data

    val inProgress = data.inProgress
    val amount = data.qtyInEstimate
    binding.apply {
      textViewProductItemAmount.visibility = if (inProgress) View.INVISIBLE else View.VISIBLE
      textViewProductItemAmount.text = formatAmount(amount)

      progressBarProductItemProgress.visibility = if (inProgress) View.VISIBLE else View.GONE

      val btnInc = buttonProductItemInc
      val btnDec = buttonProductItemDec
      val txtAmount = textViewProductItemAmount

      if (inProgress) {
        btnDec.setOnClickListener(CounterClickListener(1))
        btnInc.setOnClickListener(CounterClickListener(1))
        txtAmount.setOnClickListener(CounterClickListener(1))
      } else {
        // In estimate mode overrideMax is always false, so the button turns off once the amount
        // reaches MAX_AMOUNT.
        btnInc.isEnabled = amount < MAX_AMOUNT || overrideMax
        btnDec.isEnabled = true

        CountClickHandler.bind(
          clickHandler,
          buttonProductItemInc,
          buttonProductItemDec,
          amount,
          data.incrementStep,
          onMaxAvailableAmountIncClick
        )

        txtAmount.setOnClickListener {
          onProductEstimateAmountClick.invoke(data)
        }
      }
    }
  }

  /** Shows the progress in the amount's place, or the amount again, without rebinding the item. */
  fun setProgressVisible(visible: Boolean) {
    binding.progressBarProductItemProgress.visibility = if (visible) View.VISIBLE else View.GONE
    binding.textViewProductItemAmount.visibility = if (visible) View.INVISIBLE else View.VISIBLE
  }

  /**
   * Warning color when highlighted, dark gray otherwise. The flag is kept for the check in
   * bindCartItem.
   */
  fun setHighlighted(highlighted: Boolean) {
    this.highlighted = highlighted
    val colorId = if (highlighted) R.color.warning else R.color.gray_dark
    binding.textViewProductItemAmount.setTextColor(binding.root.context.getColor(colorId))
  }

  fun formatAmount(amount: Double): String? {
    // The step falls back to 1.0 when no item is bound for the current mode; e.g. cart mode with
    // cartItem null formats with step 1.0.
    val step = when (productCounterMode) {
        ProductCounterMode.CART -> cartItem?.incrementStep
        ProductCounterMode.ESTIMATE -> estimateItem?.incrementStep
    } ?: 1.0
    return amount.formatWithPrecision(step, false)
  }

  fun setupCartMode(
    onCartOperationsClickListener: CartItemUpdater,
    onItemCartAmountClick: (ItemCartInfo) -> Unit,
    canIncAboveMax: Boolean = false,
    onMaxAvailableAmountIncClick: () -> Unit = {},
  ) {
    productCounterMode = ProductCounterMode.CART
    cartOperationsListener = onCartOperationsClickListener
    this.onItemCartAmountClick = onItemCartAmountClick
    // When true, the increment button stays enabled at or above MAX_AMOUNT.
    overrideMax = canIncAboveMax
    this.onMaxAvailableAmountIncClick = onMaxAvailableAmountIncClick
  }

  fun setupEstimateMode(
    onTordeTecOperationsClickListener: EstimateProductListener,
    onProductEstimateAmountClick: (ItemEstimateProductInfo) -> Unit,
    onMaxAvailableAmountIncClick: () -> Unit = {},
  ) {
    productCounterMode = ProductCounterMode.ESTIMATE
    estimateOperationsListener = onTordeTecOperationsClickListener
    this.onProductEstimateAmountClick = onProductEstimateAmountClick
    // Cleared here so a flag left by an earlier cart setup cannot carry over into estimate mode.
    overrideMax = false
    this.onMaxAvailableAmountIncClick = onMaxAvailableAmountIncClick
  }

  /**
   * Tints only the two buttons. The counter's own background drawable is unchanged.
   */
  fun setBackgroundColorTint(@ColorRes tintColorRes: Int) {
    val tintList = context.getColorStateList(tintColorRes)
    binding.apply {
      buttonProductItemDec.backgroundTintList = tintList
      buttonProductItemInc.backgroundTintList = tintList
    }
  }

  enum class ProductCounterMode {
    CART,
    ESTIMATE;
  }

  companion object {
    /**
     * Matches the else branch of the variant choice in init.
     */
    const val DEFAULT_VARIANT = 0
    const val initTrigger = 0
    private const val VARIANT_SM_NO_SHADOW = 1
    private const val VARIANT_SM_WITH_SHADOW = 2
  }
}
