/*
 * Touch listener that closes the specials, info and promo tooltips on any touch and returns false,
 * so the touched view still handles the event.
 */
package catalog.product

import android.view.MotionEvent
import android.view.View
import ru.cynetro.petrovich.catalog.presentation.product.ProductFragment

class ProductTouchListener(private val productFragment: ProductFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        productFragment.dismissSpecialsTooltip()
        productFragment.dismissInfoTooltip()
        productFragment.dismissPromoTooltip()
        return false
    }
}
