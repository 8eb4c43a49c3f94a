/*
 * Shows one dashboard block of special offers as a nested list that keeps its scroll position per
 * block and reports views and clicks. The shared adapter, scroll keeper and view pool are wired
 * once in init; bind stores the block id and submits the offers, restoring the saved scroll once
 * the list is applied; onRecycle saves the scroll under that same id before clearing it. When
 * scrolling settles, the block name and the offers on screen are reported through the analytics
 * callbacks.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.image.proposition

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.addOnScrollIdleAction
import app.ui.extensions.addSpacing
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import cart.viewpager.ScrollStateKeeper
import ru.cynetro.petrovich.commonui.extensions.setHorizontalPadding
import ru.cynetro.petrovich.main.R
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
import ru.cynetro.petrovich.main.databinding.ItemRecyclerViewBinding
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName

class DashboardPropositionBlockViewHolder(
    parent: RecyclerView,
    private val propositionAdapter: DashboardPropositionAdapter,
    private val scrollStateHolder: ScrollStateKeeper,
    viewPool: RecyclerView.RecycledViewPool,
    private val analyticsScrollEvents: (AnalyticsBlockName) -> Unit,
    private val trackPromoBannerView: (id: String, blockId: String, position: Int) -> Unit,
    private val onSpecialOfferClickListener: (String, Int) -> Unit
) : BaseViewHolder<DashboardBlockItem.PropositionItem>(parent.inflate(R.layout.item_recycler_view)),
    ScrollStateKeeper.ScrollKeyProvider {

    /**
     * Block id used as the scroll key; null before bind and after recycle.
     */
    private var itemId: String? = null
    private val binding by viewBinding(ItemRecyclerViewBinding::bind)

    init {
        with(binding.root) {
            // Adds this block's position in the outer list, read at click time, to the offer id
            // the adapter reports.
            propositionAdapter.onPropositionClickListener = { it?.let { id -> onSpecialOfferClickListener(id, bindingAdapterPosition) } }
            this.adapter = propositionAdapter
            // Rows come from the pool passed in, so offer holders can be reused by any list
            // sharing that pool.
            setRecycledViewPool(viewPool)
            itemAnimator = null
            addSpacing(R.dimen.margin_normal)
            scrollStateHolder.attach(this, this@DashboardPropositionBlockViewHolder)
            setHorizontalPadding(resources.getDimensionPixelOffset(R.dimen.dashboard_horizontal_padding))

            // Once scrolling stops, report the block and the offers currently on screen
            addOnScrollIdleAction {
                analyticsScrollEvents(AnalyticsBlockName.BrandSlider)
                trackVisibleItems()
            }
        }
    }

    override fun bind(item: DashboardBlockItem.PropositionItem) {
        itemId = item.id
        // The saved scroll of this block comes back once its items are laid out
        propositionAdapter.submitList(item.items) { scrollStateHolder.restoreState(binding.root, this) }
    }

    override fun getScrollKey(): String? = itemId

    override fun onRecycle() {
        with(binding.root) {
            scrollStateHolder.saveState(this, this@DashboardPropositionBlockViewHolder)
            // Cleared only after saveState, which gets this holder as its key provider while
            // getScrollKey still returns the block id.
            itemId = null
        }
    }

    fun trackVisibleItems() {
        // Visible-range lookups need a LinearLayoutManager; with any other manager nothing is
        // tracked.
        val viewManager = binding.root.layoutManager as? LinearLayoutManager ?: return

        val firstVisible = viewManager.findFirstVisibleItemPosition()
        val lastVisible = viewManager.findLastVisibleItemPosition()

        // Если что-то пошло не так, то из recyclerView может начать приходить -1
        if (firstVisible < 0 || lastVisible < 0 || firstVisible > lastVisible) return

        for (position in firstVisible..lastVisible) {
            // Guards against a list shorter than the visible range, e.g. first 2, last 4 and size
            // 4 track positions 2 and 3 only.
            if (position >= 0 && position < propositionAdapter.currentList.size) {
                val item = propositionAdapter.currentList[position]
                val positionId = bindingAdapterPosition
                // Every event in this loop carries the same block position and an empty block id;
                // only the offer id differs.
                trackPromoBannerView.invoke(item.id, "", positionId)
            }
        }
    }
}
