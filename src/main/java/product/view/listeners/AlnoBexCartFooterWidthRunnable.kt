/*
 * Checks, after measuring, whether the price text is wide enough, and hides the second price group
 * when it is not.
 */
package product.view.listeners

import android.view.View
import android.widget.TextView
import ru.cynetro.petrovich.catalog.presentation.product.views.AlnoBexCartFooterView
import ui.binding.ButtonGroupBinding

internal class AlnoBexCartFooterWidthRunnable(
    private val priceView: TextView,
    private val binding: ButtonGroupBinding,
    private val alnoBexCartFooterView: AlnoBexCartFooterView
) : Runnable {

    override fun run() {
        binding.run {
            if (groupPriceSecond.visibility == View.VISIBLE) {
                // INVISIBLE keeps the group's space. An unmeasured price view reports width 0, so
                // any positive minimum hides the group.
                groupPriceSecond.visibility = if (priceView.measuredWidth < alnoBexCartFooterView.priceSecondMinWidthOf()) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
