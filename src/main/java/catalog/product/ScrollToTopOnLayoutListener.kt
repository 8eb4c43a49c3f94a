/*
 * One-shot layout listener that, after the next layout pass, scrolls the product content's scroll
 * view to the top when the viewModel's shouldScrollToTop is true.
 */
package catalog.product

import android.view.View
import ru.cynetro.petrovich.catalog.presentation.product.ProductFragment

class ScrollToTopOnLayoutListener(private val productFragment: ProductFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removes itself first, so the check runs for a single layout change; a null flag counts
        // as false.
        v.removeOnLayoutChangeListener(this)
        val scrollToTopFlag = productFragment.viewModel.shouldScrollToTop.value ?: false
        if (scrollToTopFlag) {
            productFragment.viewModel.scrollToTopEvent.value = false
            productFragment.binding.productContent.scrollView.scrollTo(0, 0)
        }
    }
}
