/*
 * Feeds the dashboard's special-offer list into a RecyclerView with three kinds of cards: a single
 * wide offer, narrower offers, and an all-promo card. Each item's type picks both its view type
 * and its holder, and card widths are taken from parentWidth when the holder is created.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.one

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.date.DateLabelFormatter
import app.diffutil.DiffUtilItemCallbackFactory
import app.dashboard.offers.SingleSpecialOffersTypeOneViewHolder
import app.dashboard.offers.SpecialOffersTypeOneAllPromoViewHolder
import app.dashboard.offers.SpecialOffersTypeOneViewHolder
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardSpecialForYouItem
import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYou

typealias SpecialForYouAdapterListenerDelegate = (SpecialForYou) -> Unit

/**
 * parentWidth and both listeners should be set before the first holders are created, because their
 * current values are passed into each holder at that time.
 */
class SpecialForYouAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val dateHelper: DateLabelFormatter
) :
    ListAdapter<DashboardSpecialForYouItem, RecyclerView.ViewHolder>(
        diffUtilItemCallbackFactory.create()
    ) {

    /**
     * Width of the hosting list, in pixels. With the default of 0, every card gets width 0.
     */
    var parentWidth: Int = 0

    /**
     * Maps a view type back to its enum entry; getItemViewType stores the ordinal, so both sides
     * use the same order.
     */
    private val itemTypes = DashboardSpecialForYouItem.ItemType.entries

    var onSpecialOfferClickListener: SpecialForYouAdapterListenerDelegate = {}

    /**
     * Passed only to the all-promo card, which has no offer of its own to report.
     */
    var onSpecialOffersClickListener: () -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The offer holders assume the item is a SpecialOfferItem; any other item at that position
        // fails with ClassCastException.
        when (holder) {
            is SingleSpecialOffersTypeOneViewHolder -> holder.bind((getItem(position) as DashboardSpecialForYouItem.SpecialOfferItem).specialOffer)
            is SpecialOffersTypeOneViewHolder -> holder.bind((getItem(position) as DashboardSpecialForYouItem.SpecialOfferItem).specialOffer)
            is SpecialOffersTypeOneAllPromoViewHolder -> {
                // The stored width is applied again on every bind, so a recycled card keeps the
                // width fixed when it was created.
                holder.binding.root.updateLayoutParams {
                    width = holder.itemWidth
                }
                holder.binding.root.requestLayout()

                // The holder's own copy of the listener is used, so reassigning the adapter's
                // listener later does not reach this card.
                holder.binding.allPromoText.setOnClickListener { holder.onSpecialOffersClickListener() }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemType = itemTypes[viewType]
        // The when covers every ItemType, so adding an entry requires adding a branch here.
        return when (itemType) {
            // toInt truncates the scaled width; for example, a parentWidth of 1200 gives 1100 for
            // the single card.
            DashboardSpecialForYouItem.ItemType.SINGLE_SPECIAL_OFFER -> SingleSpecialOffersTypeOneViewHolder(
                (parentWidth * 0.9166666666666666).toInt(),
                parent,
                onSpecialOfferClickListener,
                dateHelper
            )

            // The same width of 1200 gives 620 for each regular offer card, and the all-promo card
            // below gets the same width.
            DashboardSpecialForYouItem.ItemType.SPECIAL_OFFER -> SpecialOffersTypeOneViewHolder(
                (parentWidth * 0.5166666666666667).toInt(),
                parent,
                onSpecialOfferClickListener,
                dateHelper
            )

            DashboardSpecialForYouItem.ItemType.ALL_PROMO -> SpecialOffersTypeOneAllPromoViewHolder(
                (parentWidth * 0.5166666666666667).toInt(),
                parent,
                onSpecialOffersClickListener
            )
        }
    }
}
