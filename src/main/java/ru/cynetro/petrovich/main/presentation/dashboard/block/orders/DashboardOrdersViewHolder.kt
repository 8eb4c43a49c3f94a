/*
 * Shows a dashboard orders block as a paged slider with a "show all" link, using the OrdersAdapter
 * passed in. bind stores the item id as positionKey and submits the orders. The slider's page
 * callback saves the current page in the restorer's map under that key. After the list is
 * submitted, the restorer reads the page back for the same key. The start of a scroll sends the
 * Orders block name to analytics.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.orders

import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.inflate
import app.ui.extensions.onScrollStart
import app.viewholder.BaseViewHolder
import cart.viewpager.PagerPositionRestorer
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.main.R
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
import ru.cynetro.petrovich.main.databinding.ItemDashboardOrdersBinding
import ru.cynetro.petrovich.orderscore.extensions.setupOrdersSlider
import ru.cynetro.petrovich.orderscore.presentation.orders.OrdersAdapter
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName

class DashboardOrdersViewHolder(
    parent: RecyclerView,
    private val ordersAdapter: OrdersAdapter,
    private val onShowAllOrdersClick: () -> Unit,
    private val viewPagerPositionHolder: PagerPositionRestorer,
    private val analyticsScrollEvents: (AnalyticsBlockName) -> Unit
) : BaseViewHolder<DashboardBlockItem.OrdersItem>(parent.inflate(R.layout.item_dashboard_orders)) {

    private val binding: ItemDashboardOrdersBinding by viewBinding(ItemDashboardOrdersBinding::bind)

    /**
     * This is null until the first bind, so page changes before then are not saved under any key.
     */
    private var positionKey: String? = null

    init {
        binding.apply {
            textViewShowAll.setClickListener { onShowAllOrdersClick() }
            viewPagerOrders.apply {
                adapter = ordersAdapter
                setupOrdersSlider(
                    R.dimen.order_card_default_margin_horizontal,
                    R.dimen.order_card_large_margin_horizontal
                ) {
                    // Remember the current page for this block so it can be restored later
                    positionKey?.let { key ->
                        viewPagerPositionHolder.positions[key] = currentItem
                    }
                }
            }

            // This sends only the fixed Orders block name, so every holder of this type reports
            // under that one name.
            viewPagerOrders.onScrollStart {
                analyticsScrollEvents(AnalyticsBlockName.Orders)
            }
        }
    }

    // The block's orders as pages; the page this block was left on comes back once they are set
    override fun bind(item: DashboardBlockItem.OrdersItem) {
        // This is set before submitList, so both the restore callback and the page callback use
        // this item's id and not the previous one's.
        positionKey = item.id
        // The restore runs in submitList's callback, so the saved page is applied to the new list
        // of pages, not the old one.
        ordersAdapter.submitList(item.items) { viewPagerPositionHolder.restorePosition(positionKey, binding.viewPagerOrders) }
    }
}
