/*
 * Binds second-type dashboard special-offer items into fixed-width cards in a RecyclerView list.
 * ListAdapter diffs submitted lists with the callback from the injected factory.
 * onCreateViewHolder gives each holder the card width, the click callback and the date formatter,
 * and onBindViewHolder reads them back from the holder to fill the card. Every bind rewrites
 * width, colors, texts, visibility and the click listener, because holders are recycled between
 * items.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.two

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.DashboardSpecialOfferTypeTwoItem
import dashboard.specialoffers.SpecialOfferTwoViewHolder as SpecialOffersTypeTwoViewHolder
import app.date.DateLabelFormatter
import app.diffutil.DiffUtilItemCallbackFactory
import app.ui.extensions.isLightColor
import app.ui.extensions.setTextColorRes
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.extensions.setWidth
import ru.cynetro.petrovich.main.R

class SpecialOffersTypeTwoAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val appInfoRepository: AppInfoRepository,
    private val dateHelper: DateLabelFormatter
) : ListAdapter<DashboardSpecialOfferTypeTwoItem, RecyclerView.ViewHolder>(
        diffUtilItemCallbackFactory.create()
    ) {

    /**
     * Read only in onCreateViewHolder, where it is passed to each new holder; clicks then call the
     * holder's onSpecialOfferClick with the item id.
     */
    var onSpecialOfferClick: (String) -> Unit = {}

    // a card takes a little more than half of the screen width
    private val itemWidth by lazy {
        (appInfoRepository.screenWidth * 0.5166666666666667).toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SpecialOffersTypeTwoViewHolder(itemWidth, parent, onSpecialOfferClick, dateHelper)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        val viewHolder = holder as SpecialOffersTypeTwoViewHolder
        val data = getItem(position)
        val binding = viewHolder.binding
        binding.materialCardView.setWidth(viewHolder.itemWidth)
        binding.materialCardView.setCardBackgroundColor(data.backgroundColor)
        // Set on every bind so the listener captures this item's id, not the id a recycled holder
        // showed before.
        binding.root.setOnClickListener { viewHolder.onSpecialOfferClick(data.id) }
        binding.imageView.load(data.imageUrl)

        binding.textViewTitle.text = data.title
        binding.textViewTitle.isGone = data.title.isBlank()

        val start = data.start?.toLocalDate()
        val end = data.end?.toLocalDate()
        val datesText = viewHolder.dateHelper.getRangeLabel(start, end)

        binding.textViewDates.isGone = datesText.isNullOrBlank()
        binding.textViewDates.text = datesText

        // Both branches set both text colors, so a recycled card never keeps the colors of an item
        // with the opposite background.
        if (data.backgroundColor.isLightColor()) {
            binding.textViewDates.setTextColorRes(R.color.grey_5c5c5c)
            binding.textViewTitle.setTextColorRes(R.color.dashboard_special_offer_card_bg_dark)
        } else {
            binding.textViewDates.setTextColorRes(R.color.white)
            binding.textViewTitle.setTextColorRes(R.color.white)
        }
    }
}
