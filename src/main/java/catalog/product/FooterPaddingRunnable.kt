/*
 * Sets the bottom padding of the product content's linear layout so its content can scroll clear
 * of the cart footer; for gift products only the fragment's contentBottomPadding is used.
 */
package catalog.product

import android.view.View
import android.view.ViewGroup
import ru.cynetro.petrovich.catalog.presentation.product.ProductFragment

class FooterPaddingRunnable(
    private val footerView: View,
    private val productFragment: ProductFragment,
) : Runnable {

    override fun run() {
        if (productFragment.view != null) {
            // Measures with unconstrained specs so measuredHeight is the footer's own preferred
            // height.
            footerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val paddingBottom = if (productFragment.getNavArgs().isGift) {
                productFragment.contentBottomPadding
            } else {
                // Example: a 120px footer with a 16px bottom margin and contentBottomPadding of 24
                // gives 160px; layout params without margins count the margin as 0.
                val height = footerView.measuredHeight + ((footerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                height + productFragment.contentBottomPadding
            }

            productFragment.binding.productContent.run {
                linearLayoutContent.setPadding(
                    linearLayoutContent.paddingLeft,
                    linearLayoutContent.paddingTop,
                    linearLayoutContent.paddingRight,
                    paddingBottom
                )
            }
        }
    }
}
