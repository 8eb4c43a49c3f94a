/*
 * Spaces dashboard items vertically. Each gap is split into half a spacing below one item and half
 * above the next, so neighbours end up one full spacing apart. The first item gets no top gap, and
 * special-offer items get their own bottom inset.
 */
package dashboard.decoration

import ru.cynetro.petrovich.R

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem

class DashboardItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {
    private val spacing = resources.getDimensionPixelOffset(R.dimen.spacing_m)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)

        // Views without an adapter position, such as ones being removed, leave the rect untouched.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }

        val adapter = parent.adapter ?: return
        val type = adapter.getItemViewType(itemPosition)

        val top = if (itemPosition == 0) 0 else spacing / 2

        outRect.apply {
            left = 0
            right = 0
            // This check only matches if the adapter returns enum ordinals as its view types.
            bottom = if (type == DashboardBlockItem.ItemType.SPECIAL_OFFERS_FOR_YOU.ordinal) parent.resources.getDimensionPixelOffset(R.dimen.dashboard_product_controller_bottom_inset) else spacing / 2
            this.top = top
        }
    }
}
