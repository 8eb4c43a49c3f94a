/*
 * Adds offsets only around APPLIED_CAMPAIGN rows. Each gets side spacing on the left and right, a
 * large gap before the first and after the last row of a consecutive run, and half the small
 * spacing on each side where two campaigns touch. Adjacent campaigns therefore sit about one small
 * spacing apart.
 */
package app.cart.holders

import ru.cynetro.petrovich.R

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import androidx.recyclerview.widget.RecyclerView.State
import ru.cynetro.petrovich.cart.data.models.CartScreenItemType

/**
 * Адаптирует вертикальные отступы для Campaigns,
 * когда подряд идет несколько активных кампаний
 */
class CartCampaignItemDecoration(resources: Resources) : ItemDecoration() {

    private val sideSpacing = resources.getDimensionPixelOffset(R.dimen.material_spacing_medium)
    private val smallSpacing = resources.getDimensionPixelOffset(R.dimen.material_spacing_small)
    /**
     * This reads the same dimension as sideSpacing.
     */
    private val largeSpacing = resources.getDimensionPixelOffset(R.dimen.material_spacing_medium)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position keeps whatever offsets it already has.
        if (position == NO_POSITION) {
            return
        }
        val viewType = adapter.getItemViewType(position)
        if (viewType != CartScreenItemType.APPLIED_CAMPAIGN.ordinal) {
            return
        }
        // For campaigns at positions 4, 5 and 6, row 4 gets a large top and half-small bottom, row
        // 5 gets half-small on both sides, and row 6 gets a half-small top and large bottom.
        val isFirstItem = position == 0
            || adapter.getItemViewType(position - 1) != CartScreenItemType.APPLIED_CAMPAIGN.ordinal
        // The check on the last index short-circuits, so position + 1 is never looked up past
        // itemCount.
        val isLastItem = position == adapter.itemCount - 1
            || adapter.getItemViewType(position + 1) != CartScreenItemType.APPLIED_CAMPAIGN.ordinal

        // Integer division: a small spacing of 9 gives 4 per side, so the gap between neighbours
        // is 8.
        val topSpacing = if (isFirstItem) largeSpacing else smallSpacing / 2
        val bottomSpacing = if (isLastItem) largeSpacing else smallSpacing / 2

        outRect.apply {
            top = topSpacing
            bottom = bottomSpacing
            left = sideSpacing
            right = sideSpacing
        }
    }
}
