/*
 * Runnable that, if the fragment still has a view, waits until just before the cart footer's next
 * draw and then runs FooterPaddingRunnable on it.
 */
package catalog.product

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import ru.cynetro.petrovich.catalog.presentation.product.ProductFragment
import ru.cynetro.petrovich.catalog.databinding.FragmentProductBinding

class FooterMeasureRunnable(
    view: View,
    private val productFragment: ProductFragment,
    private val binding: FragmentProductBinding
) : Runnable {

    override fun run() {
        // Does nothing if the fragment's view was destroyed before this ran.
        if (productFragment.view != null) {
            with(binding.productCartFooterView) {
                OneShotPreDrawListener.add(this, FooterPaddingRunnable(this, productFragment))
            }
        }
    }
}
