/*
 * Binds one SpecialForYou offer into a card whose views each subclass supplies through the five
 * abstract getters. bind sets the card width, icon, title, description, end-date label and click
 * handler in one pass. The title and description views are hidden when their text is null or
 * blank.
 */
package app.dashboard.offers

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.date.DateLabelFormatter
import app.ui.extensions.iconResId
import app.ui.extensions.inflate
import ru.cynetro.petrovich.main.R
import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYou

abstract class SpecialOfferViewHolder(
    parent: ViewGroup,
    layoutResId: Int,
    val onSpecialOfferClickListener: (SpecialForYou) -> Unit,
    val dateHelper: DateLabelFormatter,
    val width: Int
) : RecyclerView.ViewHolder(parent.inflate(layoutResId)) {

    fun bind(item: SpecialForYou) {
        getCardView().apply {
            // The existing layout params are changed in place, and requestLayout makes the new
            // width take effect. The width comes from the constructor, so every card this holder
            // binds gets the same width.
            layoutParams = layoutParams.apply {
                width = this@SpecialOfferViewHolder.width
            }
            requestLayout()
        }
        val res = itemView.resources
        getImageView().setImageResource(item.type.iconResId())

        getTitleView().apply {
            text = item.name
            isGone = item.name.isNullOrBlank()
        }

        getDescriptionView().apply {
            text = item.description
            isGone = item.description.isNullOrBlank()
        }

        getDateEndView().apply {
            // With no end date the card shows the unlimited label. Otherwise the formatted
            // distance from now fills the limited template.
            val text = if (item.endDate == null) res.getString(R.string.offers_not_limited) else res.getString(R.string.offers_limited, dateHelper.formatDistanceFromNow(item.endDate))
            setText(text)
        }

        // The listener is replaced on each bind, so a recycled card reports the item it was bound
        // to last.
        getCardView().setOnClickListener { onSpecialOfferClickListener(item) }
    }

    abstract fun getCardView(): ViewGroup

    abstract fun getImageView(): ImageView

    abstract fun getTitleView(): TextView

    abstract fun getDescriptionView(): TextView

    abstract fun getDateEndView(): TextView

    companion object {
        const val NO_OFFSET = 0
    }
}
