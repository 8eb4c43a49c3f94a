/*
 * Shows a dashboard block of promo banners as a horizontal nested list backed by
 * SpecialOffersTypeTwoAdapter. Construction routes banner clicks to the outer callback along with
 * this block's position, and sets up the inner list with spacing, no animator, scroll-state
 * tracking and an idle-scroll hook. Each time scrolling stops, the hook sends a SpecialOffers
 * scroll event and then reports every banner in the visible range. The block id serves as the
 * scroll key: scroll is restored after items are submitted and saved on recycle before the key is
 * cleared.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.addOnScrollIdleAction
import app.ui.extensions.addSpacing
import app.ui.extensions.inflate
import ru.cynetro.petrovich.main.R
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
import ru.cynetro.petrovich.main.databinding.ItemDashboardSpecialOffersTypeTwoListBinding
import ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.two.SpecialOffersTypeTwoAdapter
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName
import cart.viewpager.ScrollStateKeeper
import app.viewholder.BaseViewHolder

internal class DashboardSpecialOffersListTypeTwoViewHolder(
    parent: RecyclerView,
    private val onSpecialOffersClickListener: () -> Unit,
    onSpecialOfferClickListener: (String, Int) -> Unit,
    private val specialOffersTypeOneAdapter: SpecialOffersTypeTwoAdapter,
    private val scrollStateHolder: ScrollStateKeeper,
    private val analyticsScrollEvents: (AnalyticsBlockName) -> Unit,
    private val trackPromoBannerView: (String, String, Int) -> Unit
) :
    BaseViewHolder<DashboardBlockItem.SpecialOffersTypeTwoItem>(parent.inflate(R.layout.item_dashboard_special_offers_type_two_list)),
    ScrollStateKeeper.ScrollKeyProvider {

    /**
     * Block id used as the scroll key; it is cleared on recycle, so a recycled holder keeps no old
     * key.
     */
    private var trackedItemId: String? = null

    private val binding: ItemDashboardSpecialOffersTypeTwoListBinding by viewBinding(
        ItemDashboardSpecialOffersTypeTwoListBinding::bind)

    init {

        // bindingAdapterPosition is read when the click happens, so it gives the block's current
        // place in the outer list.
        specialOffersTypeOneAdapter.onSpecialOfferClick = {
            onSpecialOfferClickListener.invoke(it, bindingAdapterPosition)
        }

        with(binding.recyclerView) {
            adapter = specialOffersTypeOneAdapter
            itemAnimator = null
            addSpacing(R.dimen.space)
            scrollStateHolder.attach(this, this@DashboardSpecialOffersListTypeTwoViewHolder)
            addOnScrollIdleAction {
                analyticsScrollEvents(AnalyticsBlockName.SpecialOffers)
                // This runs on every idle state, so banners that stay on screen across several
                // scrolls are reported each time.
                trackVisibleItems()
            }
        }


    }

    override fun bind(item: DashboardBlockItem.SpecialOffersTypeTwoItem) {
        trackedItemId = item.id
        // The saved scroll of this block comes back once its items are laid out
        specialOffersTypeOneAdapter.submitList(item.items) { scrollStateHolder.restoreState(binding.recyclerView, this) }
    }

    override fun getScrollKey(): String? = trackedItemId

    override fun onRecycle() {
        // Save first, while getScrollKey still returns this block's id.
        scrollStateHolder.saveState(binding.recyclerView, this)
        trackedItemId = null
    }

    // Reports every promo banner currently visible in the list.
    fun trackVisibleItems(){
        // Only a LinearLayoutManager supplies the visible range used here; with any other manager
        // nothing is reported.
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
            ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        // Both ends are -1 when nothing is visible, and this check skips that case. For example,
        // first 1 and last 3 report items 1, 2 and 3.
        if (firstVisible in 0..lastVisible) {
            for (position in firstVisible..lastVisible) {
                // Skips positions the layout still shows but the current list no longer has, such
                // as just after a shorter list is submitted.
                if (position !in 0 until specialOffersTypeOneAdapter.currentList.size) continue
                val item = specialOffersTypeOneAdapter.currentList[position]
                // Each report pairs the banner's id and title with the block's position in the
                // outer list, not the banner's own index.
                trackPromoBannerView(
                    item.id,
                    item.title, bindingAdapterPosition
                )
            }
        }

    }

}
