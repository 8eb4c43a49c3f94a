/*
 * Shows the dashboard categories block in a RecyclerView that is itself the layout root, and keeps
 * its scroll position per block id through ScrollStateKeeper. bind records the block id and
 * submits the categories, restoring the scroll once the list is applied. onRecycle saves the
 * scroll and then clears the id. Each time scrolling stops, a categories-list analytics event is
 * sent.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.categories

import ru.cynetro.petrovich.main.databinding.ItemRecyclerViewBinding
import app.viewholder.BaseViewHolder
import app.ui.extensions.addOnScrollIdleAction
import app.ui.extensions.addSpacing
import app.ui.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding
import cart.viewpager.ScrollStateKeeper
import ru.cynetro.petrovich.commonui.extensions.setHorizontalPadding
import ru.cynetro.petrovich.main.R
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName
import androidx.recyclerview.widget.RecyclerView

class DashboardCategoriesListViewHolder(
    parent: RecyclerView,
    private val categoryAdapter: DashboardCategoryAdapter,
    private val scrollStateHolder: ScrollStateKeeper,
    private val analyticsScrollEvents: (AnalyticsBlockName) -> Unit
) : BaseViewHolder<DashboardBlockItem.CategoriesItem>(
    parent.inflate(R.layout.item_recycler_view)
), ScrollStateKeeper.ScrollKeyProvider {

    private val binding by viewBinding(ItemRecyclerViewBinding::bind)
    /**
     * Scroll key of the bound block. It is null after onRecycle until the next bind.
     */
    private var blockId: String? = null

    init {
        with(binding) {
            root.apply {
                adapter = categoryAdapter
                itemAnimator = null
                addSpacing(R.dimen.spacing_md)
                // Registers this holder as the key provider, so state is stored under blockId.
                scrollStateHolder.attach(this, this@DashboardCategoriesListViewHolder)
                setHorizontalPadding(resources.getDimensionPixelOffset(R.dimen.content_horizontal_padding))

                // The event carries no block id or title, so every categories block reports the
                // same name.
                addOnScrollIdleAction {
                    analyticsScrollEvents(AnalyticsBlockName.CategoriesList)
                }
            }
        }
    }

    override fun bind(item: DashboardBlockItem.CategoriesItem) {
        blockId = item.id
        // The saved scroll of this block comes back once its items are laid out
        categoryAdapter.submitList(item.items) { scrollStateHolder.restoreState(binding.root, this) }
    }

    override fun getScrollKey(): String? = blockId

    override fun onRecycle() {
        // Saved before blockId is cleared, because getScrollKey reads blockId as the key.
        scrollStateHolder.saveState(binding.root, this)
        blockId = null
    }
}
