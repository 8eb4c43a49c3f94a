package loyalty

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cart.screen.CartScreenItem

/** Sets the cart's loyalty rows (buttons, coupon, card) apart from the products above them. */
class LoyaltyItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val gap = (16 * resources.displayMetrics.density).toInt()
    private var firstLoyaltyPosition = -1

    /** Finds the first loyalty row of the list about to be shown. */
    fun prepare(items: List<CartScreenItem>) {
        firstLoyaltyPosition = items.indexOfFirst {
            it is CartScreenItem.LoyaltyButton || it is CartScreenItem.CouponInput || it is CartScreenItem.Coupon ||
                it is CartScreenItem.LoyaltyCardInput || it is CartScreenItem.LoyaltyCardUb || it is CartScreenItem.LoyaltyCardClub
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == firstLoyaltyPosition) outRect.top = gap
    }
}
