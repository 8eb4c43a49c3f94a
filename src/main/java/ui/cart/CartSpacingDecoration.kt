/*
 * Adds default spacing above one marked adapter position and below another in the cart list.
 * Callers set both positions, and no offsets are applied until topItemPosition is set.
 */
package ui.cart

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.CartScreenItemType

class CartSpacingDecoration(
    resources: Resources
) : RecyclerView.ItemDecoration() {

    val spacing = resources.getDimensionPixelOffset(R.dimen.spacing_default)

    val couponAndLoyaltyTypes = setOf(
        CartScreenItemType.LOYALTY_BUTTON,
        CartScreenItemType.INPUT_COUPON,
        CartScreenItemType.COUPON,
        CartScreenItemType.INPUT_LOYALTY_CARD,
        CartScreenItemType.LOYALTY_CARD_CLUB,
        CartScreenItemType.LOYALTY_CARD_UB
    )

    /**
     * A value of -1 means unset. Only topItemPosition is checked to switch the decoration off, so
     * setting bottomItemPosition alone has no effect.
     */
    var topItemPosition = -1
    var bottomItemPosition = -1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (topItemPosition == -1) return
        val position = parent.getChildAdapterPosition(view)
        // Other rows keep whatever outRect already held. If both positions are the same, for
        // example 5 and 5, that row gets spacing on both top and bottom.
        if (position == topItemPosition || position == bottomItemPosition) {
            val topOffset = if (position == topItemPosition) spacing else 0
            val bottomOffset = if (position == bottomItemPosition) spacing else 0
            outRect.apply {
                top = topOffset
                bottom = bottomOffset
            }
        }
    }
}
