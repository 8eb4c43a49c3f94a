/*
 * Shows a dashboard loyalty block as a nested list inside the dashboard list and keeps that list's
 * scroll position per block. The init block sets up the adapter, spacing, padding, scroll-state
 * tracking and the scroll analytics once per holder. bind sets the key, then submits items and
 * restores scroll once the list is applied. onRecycle saves scroll under the current key before
 * clearing it, so the save must come first.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty

import app.delegates.ViewBindingProperty
import app.ui.extensions.addOnScrollIdleAction
import app.ui.extensions.addSpacing
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import androidx.recyclerview.widget.RecyclerView
import cart.viewpager.ScrollStateKeeper
import ru.cynetro.petrovich.commonui.extensions.setHorizontalPadding
import ru.cynetro.petrovich.commonui.extensions.setVerticalPadding
import ru.cynetro.petrovich.main.R
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
import ru.cynetro.petrovich.main.databinding.ItemRecyclerViewBinding
import ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.content.DashboardLoyaltyAdapter
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName

class DashboardLoyaltyViewHolder(
    parent: RecyclerView,
    private val loyaltyAdapter: DashboardLoyaltyAdapter,
    private val scrollStateHolder: ScrollStateKeeper,
    private val analyticsScrollEvents: (AnalyticsBlockName) -> Unit,
) : BaseViewHolder<DashboardBlockItem.LoyaltyItem>(parent.inflate(R.layout.item_recycler_view)),
    ScrollStateKeeper.ScrollKeyProvider {

    // key under which the scroll state of the nested list is kept
    @JvmField
    var key: String? = null

    /**
     * The binding is built from this holder's own itemView, which is inflated from
     * item_recycler_view.
     */
    private val binding by ViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemRecyclerViewBinding.bind(viewHolder.itemView)
    }

    init {
        with(binding.recyclerView) {
            adapter = loyaltyAdapter
            // отключаем ItemAnimator
            itemAnimator = null

            addSpacing(R.dimen.space_16)
            setHorizontalPadding(itemView.resources.getDimensionPixelSize(R.dimen.screen_padding_horizontal))
            setVerticalPadding(itemView.resources.getDimensionPixelSize(R.dimen.space_24))
            // The holder is passed as the key provider, so scroll state is stored per block id
            // from getScrollKey rather than per adapter position.
            this@DashboardLoyaltyViewHolder.scrollStateHolder.attach(this, this@DashboardLoyaltyViewHolder)

            // Each time the nested list settles, a LoyaltyOffer scroll event is reported.
            addOnScrollIdleAction {
                analyticsScrollEvents(AnalyticsBlockName.LoyaltyOffer)
            }
        }
    }

    /** The block's cards and offers go to the nested list, which then takes back its kept scroll. */
    override fun bind(item: DashboardBlockItem.LoyaltyItem) {
        // The key is set before submitList so the restore callback looks up this block's id and
        // not the previous one.
        key = item.id
        loyaltyAdapter.submitList(item.items) { scrollStateHolder.restoreState(binding.root, this) }
    }

    override fun getScrollKey() = key

    override fun onRecycle() {
        with(binding.root) {
            scrollStateHolder.saveState(this, this@DashboardLoyaltyViewHolder)
        }
        // With the key cleared, this recycled holder no longer reports the old block's key.
        key = null
    }
}
