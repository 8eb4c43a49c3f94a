/*
 * Shows a dashboard block of personalised offers as a horizontal nested list backed by the
 * SpecialForYouAdapter passed in. Construction wires both click callbacks into the adapter and
 * sets up the inner RecyclerView with spacing, no item animator, scroll-state tracking and an
 * idle-scroll analytics hook named after the block's title. bind stores the block id, which also
 * serves as the ScrollStateKeeper key, then submits the items. onRecycle saves the inner scroll
 * under that key before clearing it, so the key must still be set when saveState runs.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers

import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYou
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.addOnScrollIdleAction
import app.ui.extensions.addSpacing
import app.ui.extensions.inflate
import ru.cynetro.petrovich.main.R
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
import ru.cynetro.petrovich.main.databinding.ItemDashboardSpecialOffersTypeOneListBinding
import ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.one.SpecialForYouAdapter
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName
import cart.viewpager.ScrollStateKeeper
import app.viewholder.BaseViewHolder

internal class DashboardSpecialOffersListTypeOneViewHolder(
    parent: RecyclerView,
    onSpecialOffersClickListener: () -> Unit,
    onSpecialOfferForYouClickListener: (SpecialForYou) -> Unit,
    private val specialForYouAdapter: SpecialForYouAdapter,
    private val scrollStateHolder: ScrollStateKeeper,
    private val position: Int,
    private val analyticsScrollEvents: (AnalyticsBlockName) -> Unit
) :
    BaseViewHolder<DashboardBlockItem.SpecialOffersForYouItem>(parent.inflate(R.layout.item_dashboard_special_offers_type_one_list)),
    ScrollStateKeeper.ScrollKeyProvider {

    /**
     * Key under which this block's inner scroll is saved and restored; it is null between
     * onRecycle and the next bind.
     */
    private var trackedItemId: String? = null

    private val binding: ItemDashboardSpecialOffersTypeOneListBinding by viewBinding(
        ItemDashboardSpecialOffersTypeOneListBinding::bind)

    init {

        specialForYouAdapter.onSpecialOfferClickListener =
            onSpecialOfferForYouClickListener

        specialForYouAdapter.onSpecialOffersClickListener =
            onSpecialOffersClickListener

        with(binding.recyclerView) {
            adapter = specialForYouAdapter
            // With no animator, submitted list changes redraw without item change animations.
            itemAnimator = null
            addSpacing(R.dimen.space)
            // The holder registers itself as the key provider, so getScrollKey decides which saved
            // state belongs to this list.
            scrollStateHolder.attach(this, this@DashboardSpecialOffersListTypeOneViewHolder)
            addOnScrollIdleAction {
                // The block name is read from the title text shown when scrolling stops, not from
                // a fixed name.
                analyticsScrollEvents(AnalyticsBlockName.Custom(binding.title.text.toString()))
            }
        }


    }

    override fun bind(item: DashboardBlockItem.SpecialOffersForYouItem) {
        trackedItemId = item.id
        // The cards' widths are parts of the width this block was created with
        specialForYouAdapter.parentWidth = position
        // The saved scroll of this block comes back once its items are laid out
        specialForYouAdapter.submitList(item.items) { scrollStateHolder.restoreState(binding.recyclerView, this) }
    }

    override fun getScrollKey(): String? = trackedItemId

    override fun onRecycle() {
        // Saving comes before clearing trackedItemId because getScrollKey must still return this
        // block's id while the state is stored.
        scrollStateHolder.saveState(binding.recyclerView, this)
        trackedItemId = null
    }

}
