/*
 * Connects the shared counter timing to a ProductCartCounterView. Screen refreshes go to the
 * view's binding. A settled amount goes to the cart or estimate listener, chosen by the view's
 * mode.
 */
package ru.cynetro.petrovich.cartcore.presentation.view

import java.math.BigDecimal
import java.math.RoundingMode

import ru.cynetro.petrovich.cartcore.presentation.view.ProductCartCounterView.ProductCounterMode

/**
 * Обработчик нажатий на счетчик товара, вызывающий подсчет и обновление количества товара в корзине или смете
 *
 */
class ProductCartCounterClickHandler(
  val counterView: ProductCartCounterView
) : CountClickHandler() {
  override fun onAmountChanged(amount: Double, base: Double) {
    // Nothing is reported when the clicks net out to the bound amount.
    if (base != amount) {
      // Rounds to two decimals from the exact binary value of the double, so 1.237 becomes 1.24.
      val updatedAmountDecimal = BigDecimal(amount).setScale(2, RoundingMode.HALF_DOWN)
      val updatedAmount = updatedAmountDecimal.toDouble()
      when (counterView.productCounterMode) {
        ProductCounterMode.CART -> {
          // Nothing is sent when the item or listener for the current mode has not been set.
          counterView.cartItem?.let { cartItem ->
            counterView.cartOperationsListener?.updatePrice(
              cartItem, updatedAmount
            )
          }
        }
        ProductCounterMode.ESTIMATE -> {
          counterView.estimateItem?.let { estimateItem ->
            counterView.estimateOperationsListener?.onQuantityChanged(estimateItem, updatedAmount)
          }
        }
      }
    }
  }

  override fun updateView(amount: Double, incEnabled: Boolean, decEnabled: Boolean) {
    counterView.binding.apply {
      textViewProductItemAmount.text = counterView.formatAmount(amount)
      counterView.setHighlighted(false)
      // overrideMax keeps the increment button usable even past the maximum.
      buttonProductItemInc.isEnabled = incEnabled || counterView.overrideMax
      buttonProductItemDec.isEnabled = decEnabled
    }
  }

  override fun getInternetAvailable(): () -> Boolean {
    return counterView.isInternetAvailable
  }
}
