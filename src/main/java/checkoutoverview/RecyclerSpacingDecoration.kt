/*
 * Sets layout margins on the children of a list from their adapter positions. outRect is left
 * untouched, so all spacing comes from the margins.
 */
package checkoutoverview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonui.extensions.setMargins

class RecyclerSpacingDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val margin = recyclerView.context.resources.getDimensionPixelSize(R.dimen.options_more_item_spacing)
        val position = parent.getChildAdapterPosition(view)

        when {
            position == 0 -> view.setMargins(
                end = margin
            )
            // With a single item, position 0 matches the first branch, so that item gets only an
            // end margin. A child whose position is NO_POSITION (-1) falls to the last branch and
            // gets both margins.
            position == state.itemCount - 1 -> view.setMargins(
                start = margin
            )
            else -> view.setMargins(
                start = margin,
                end = margin
            )
        }
    }
}
