/*
 * Once the price text has been measured, hides the second price group when that width falls below
 * the footer's minimum for it.
 */
package product.view.listeners

import android.view.View
import android.widget.TextView
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductCartFooterView
import ui.binding.ProductCartFooterBinding

internal class ProductCartFooterWidthRunnable(
    private val priceView: TextView,
    private val binding: ProductCartFooterBinding,
    private val productCartFooterView: ProductCartFooterView
) : Runnable {

    override fun run() {
        binding.run {
            if (groupPriceSecond.visibility == View.VISIBLE) {
                // Only a visible group is touched, so this can hide the group but never show it
                // again; INVISIBLE keeps its space.
                groupPriceSecond.visibility = if (priceView.measuredWidth < productCartFooterView.priceSecondMinWidthOf()) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
