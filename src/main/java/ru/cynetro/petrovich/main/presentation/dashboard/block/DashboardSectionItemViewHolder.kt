/*
 * Shows a dashboard section as a nested RecyclerView of short product cards and keeps its scroll
 * position per section id through ScrollStateKeeper. bind stores the section, points the product
 * adapter's click handler at it and submits its products. The saved scroll is restored once that
 * list is applied, and onRecycle saves the scroll before clearing the section. When scrolling
 * stops, each fully visible product is reported with its section, and a scroll analytics event is
 * sent under the section title.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

import ru.cynetro.petrovich.main.databinding.ItemDashboardSectionBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.viewholder.BaseViewHolder
import app.ui.extensions.addOnScrollIdleAction
import app.ui.extensions.addSpacing
import app.ui.extensions.inflate
import cart.viewpager.ScrollStateKeeper
import catalog.models.ProductItem
import ru.cynetro.petrovich.catalogcore.data.model.ProductShort
import ru.cynetro.petrovich.main.R
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
import ru.cynetro.petrovich.main.presentation.dashboard.block.section.DashboardProductShortAdapter
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DashboardSectionItemViewHolder(
    parent: RecyclerView,
    private val productShortAdapter: DashboardProductShortAdapter,
    private val scrollStateHolder: ScrollStateKeeper,
    private val onAllGoodsClickListener: (String, Int) -> Unit,
    viewPool: RecyclerView.RecycledViewPool,
    internal val onProductClickListener: (product: ProductShort, dashboardId: String, title: String) -> Unit,
    private val onProductFullVisible: (
        product: ProductItem, section: DashboardBlockItem.TitledItem
    ) -> Unit,
    private val analyticsScrollEvents: (AnalyticsBlockName) -> Unit
) : BaseViewHolder<DashboardBlockItem.SectionItem>(
    parent.inflate(R.layout.item_dashboard_section)
),
    ScrollStateKeeper.ScrollKeyProvider {

    /**
     * Section currently bound. It is null between onRecycle and the next bind, so a scroll-idle
     * callback in that window reports no products and sends no event.
     */
    private var item: DashboardBlockItem.SectionItem? = null
    private val binding by viewBinding(ItemDashboardSectionBinding::bind)

    init {
        with(binding) {
            with(recyclerView) {
                adapter = productShortAdapter
                setRecycledViewPool(viewPool)
                itemAnimator = null
                addSpacing(R.dimen.spacing_md)
                // Registers this holder as the key provider, so saved scroll state is keyed by the
                // bound section id that getScrollKey returns.
                scrollStateHolder.attach(this, this@DashboardSectionItemViewHolder)
                addOnScrollIdleAction {
                    notifyVisibleProducts()
                    item?.title?.let {
                        analyticsScrollEvents(AnalyticsBlockName.Custom(it))
                    }
                }
            }
        }
    }

    override fun bind(item: DashboardBlockItem.SectionItem) {
        this.item = item
        // Each bind replaces the adapter's click handler, so clicks report the newly bound
        // section's id and title rather than a previous one's.
        productShortAdapter.onProductClick = SectionProductClickListener(this, item)
        // The saved scroll of this block comes back once its items are laid out
        productShortAdapter.submitList(item.products) { scrollStateHolder.restoreState(binding.recyclerView, this) }
    }

    override fun getScrollKey(): String? = item?.id

    override fun onRecycle() {
        with(binding) {
            // saveState gets this holder as the key provider, and getScrollKey reads item, so the
            // state must be saved before item is cleared.
            scrollStateHolder.saveState(recyclerView, this@DashboardSectionItemViewHolder)
            item = null
        }
    }

    // Reports every product between the two positions given by the layout manager.
    fun notifyVisibleProducts() {
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        // A negative position means no item is completely visible. For example, with positions 2
        // to 4 fully on screen, products 2, 3 and 4 are each reported once.
        if (firstVisible < 0 || lastVisible < 0 || firstVisible > lastVisible) return
        for (position in firstVisible..lastVisible) {
            // Skips positions outside the list last submitted to the adapter.
            if (position !in productShortAdapter.currentList.indices) continue
            val product = productShortAdapter.currentList[position]
            item?.let { onProductFullVisible(product!!, it) }
        }
    }
}
