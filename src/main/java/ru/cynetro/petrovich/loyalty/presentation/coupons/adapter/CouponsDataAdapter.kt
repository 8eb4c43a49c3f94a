/*
 * Turns a list of CouponsDataListItem entries into RecyclerView rows: getItemViewType maps each
 * subtype to a number from 1 to 6, onCreateViewHolder builds the holder for that number, and
 * onBindViewHolder fills it from the item at the same position. The numbers must match across
 * these three methods, since binding casts both holder and item to the types its branch expects.
 * The click properties are read only when a holder is created, so a value assigned later reaches
 * only holders created after it.
 */
package ru.cynetro.petrovich.loyalty.presentation.coupons.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormatters
import app.numeric.epochToLocalDate
import app.numeric.formatIntegerRu
import app.numeric.intOrDefault
import ru.cynetro.petrovich.commonui.extensions.setMargins
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter
import ru.cynetro.petrovich.loyalty.R
import ru.cynetro.petrovich.loyalty.data.model.CouponType
import ru.cynetro.petrovich.loyalty.data.model.UbActiveCoupon
import ru.cynetro.petrovich.loyalty.data.model.UbCoupon
import app.ui.extensions.inflate
import app.loyalty.viewholder.BonusBalanceViewHolder
import app.loyalty.viewholder.CouponsHeaderViewHolder
import app.loyalty.viewholder.PlaceholderViewHolder

class CouponsDataAdapter : BaseAdapter<CouponsDataListItem, RecyclerView.ViewHolder>() {

    /**
     * The when is exhaustive over the sealed class, so a new subtype will not compile until it
     * gets a number here, and that number also needs a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CouponsDataListItem.LoadingItem -> 1
            is CouponsDataListItem.BonusBalanceItem -> 2
            is CouponsDataListItem.HeaderItem -> 3
            is CouponsDataListItem.ActiveCouponItem -> 4
            is CouponsDataListItem.AvailableCouponItem -> 5
            is CouponsDataListItem.UnavailableCouponItem -> 6
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // No branch handles 1, so the loading row stays as inflated; in the other branches a
        // holder or item of the wrong type ends in a ClassCastException.
        when (getItemViewType(position)) {
            2 -> {
                holder as BonusBalanceViewHolder
                val bonusBalance = (items[position] as CouponsDataListItem.BonusBalanceItem).bonusBalance
                val binding = holder.binding
                binding.textViewBonusBalance.text = bonusBalance.formatIntegerRu()
                // The balance selects the quantity form of the label, so the word agrees with the
                // number shown above it.
                binding.textViewBonusesLabel.text =
                    holder.itemView.context.resources.getQuantityString(R.plurals.coupons_bonuses_label, bonusBalance)
            }
            3 -> {
                holder as CouponsHeaderViewHolder
                val item = items[position] as CouponsDataListItem.HeaderItem
                with(holder.binding) {
                    // The margin is reapplied on every bind because each header item carries its
                    // own dimen, and a recycled header would otherwise keep the old one.
                    root.setMargins(top = root.resources.getDimensionPixelSize(item.topMargin))
                    textViewTitle.text = root.context.getString(item.titleResId)
                    with(imageViewInfo) {
                        isVisible = item.showAction
                        // The listener is set even while the icon is hidden, and it calls the
                        // holder's own onAboutCouponsClick rather than the adapter property.
                        setOnClickListener { holder.onAboutCouponsClick() }
                    }
                }
            }
            4 -> {
                holder as CouponViewHolder
                val activeCoupon = (items[position] as CouponsDataListItem.ActiveCouponItem).activeCoupon
                val binding = holder.binding
                holder.showActions(CouponType.ACTIVE)
                binding.textViewTitle.text = activeCoupon.name
                binding.textViewDescription.text = activeCoupon.description
                binding.buttonRemind.setOnClickListener { holder.onRemindCouponClick(activeCoupon) }
                val expirationDate = activeCoupon.expirationDate
                // Timestamps of 1000 ms or less are treated as having no expiration date
                val formattedDate: String? = if (expirationDate > 1000L) {
                    DateFormatters().formatFullDate(epochToLocalDate(expirationDate))
                } else {
                    ""
                }
                // With no date the view is hidden, though its text is still set; an expirationDate
                // of 1000 gives an empty string and a hidden view, while 1001 is formatted as a
                // full date.
                with(binding.textViewExpirationDate) {
                    isVisible = !formattedDate.isNullOrBlank()
                    text = context.getString(R.string.coupon_expiration_date, formattedDate)
                }
            }
            5 -> {
                holder as CouponViewHolder
                val availableCoupon = (items[position] as CouponsDataListItem.AvailableCouponItem).availableCoupon
                val binding = holder.binding
                holder.showActions(CouponType.AVAILABLE)
                binding.textViewTitle.text = availableCoupon.name
                binding.textViewDescription.text = availableCoupon.description
                with(binding.buttonBuyCoupon) {
                    val price = availableCoupon.price
                    // price is passed twice: once to choose the plural form and once as the format
                    // argument that puts the number into the label.
                    text = resources.getQuantityString(R.plurals.coupon_buy_for_points, price, price)
                    setOnClickListener { holder.onBuyCouponClick(availableCoupon) }
                }
            }
            6 -> {
                holder as CouponViewHolder
                val item = items[position] as CouponsDataListItem.UnavailableCouponItem
                val unavailableCoupon = item.unavailableCoupon
                holder.showActions(CouponType.UNAVAILABLE)
                val binding = holder.binding
                binding.textViewTitle.text = unavailableCoupon.name
                binding.textViewDescription.text = unavailableCoupon.description
                val price = unavailableCoupon.price
                binding.textViewPrice.text = price.formatIntegerRu()
                val amountToAccumulate = item.amountToAccumulate
                // The remainder shows only when the flag is set and an amount is known; if price
                // is 500 and intOrDefault yields 320, the text carries 180.
                if (item.showRemaining && amountToAccumulate != null) {
                    binding.textViewLeftToAccumulate.isVisible = true
                    binding.textViewLeftToAccumulate.text = binding.root.context
                        .getString(R.string.coupon_left_to_accumulate, (price - intOrDefault(0, amountToAccumulate)).formatIntegerRu())
                    // Returning skips the hide below, which the other path needs because a
                    // recycled row may have shown this view for another coupon.
                    return
                }
                binding.textViewLeftToAccumulate.isVisible = false
            }
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> PlaceholderViewHolder(
                parent.inflate(
                    R.layout.item_list_loading
                )
            )
            2 -> BonusBalanceViewHolder(parent)
            3 -> CouponsHeaderViewHolder(
                parent,
                onAboutCouponsClick
            )
            // Each coupon holder gets only the callback its row uses; the unavailable row keeps
            // the no-op defaults.
            4 -> CouponViewHolder(parent, onRemindCouponClick = onRemindCouponClick)
            5 -> CouponViewHolder(parent, onBuyCouponClick = onBuyCouponClick)
            6 -> CouponViewHolder(parent)
            else -> throw IllegalStateException("This viewType isn't supported; viewType = $viewType")
        }

    val hasStableIds: Boolean = true

    var onAboutCouponsClick: () -> Unit = {}
    var onBuyCouponClick: (UbCoupon) -> Unit = {}
    var onRemindCouponClick: (UbActiveCoupon) -> Unit = {}

    // The screen's loading row for non-members; nothing sets it
    var showLoadingItem: Boolean = false
}
