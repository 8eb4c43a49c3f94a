/*
 * Shows a loyalty card that is already attached in the cart, with its formatted number, an
 * optional change action and a points summary. bind reads everything from the LoyaltyCardUb item
 * except isEnabledInput, which is fixed for each holder when it is built. The points line and the
 * info icon follow one visibility rule, a total above zero. The icon hands the item's points list
 * and the BONUSES dialog type to the caller's callback.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.card

import android.annotation.SuppressLint
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.cart.screen.CartScreenItem
import ru.cynetro.petrovich.cart.databinding.ItemCartLoyaltyCardUbBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.loyalty2.CodeFormatter
import numeric.formatDecimal
import app.numeric.precisionOf
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import app.viewholder.BaseViewHolder

class CartLoyaltyCardUbViewHolder(
    parent: RecyclerView,
    private val loyaltyCardNumberFormatter: CodeFormatter,
    private val onCloseLoyaltyCard: () -> Unit,
    private val onPointsSummaryInfoClick: (models: List<CartDiscountFieldItem>, type: CartDiscountDialogType) -> Unit,
    private val isEnabledInput: Boolean
) : BaseViewHolder<CartScreenItem.LoyaltyCardUb>(
    parent.inflate(R.layout.item_cart_loyalty_card_ub)
) {

    private val binding by viewBinding(ItemCartLoyaltyCardUbBinding::bind)

    @SuppressLint("SetTextI18n")
    override fun bind(item: CartScreenItem.LoyaltyCardUb) {
        val card = item.card
        binding.apply {
            // The subtitle shows only when the card allows changes and input is not enabled. For
            // example, isAllowChange true with isEnabledInput false shows it, and every other
            // combination hides it.
            subtitleView.isGone = !card.isAllowChange || isEnabledInput
            subtitleView.setThrottledClickListener(600L) { onCloseLoyaltyCard() }
            titleView.text = itemView.resources.getString(
                R.string.loyalty_card_cart_number,
                loyaltyCardNumberFormatter.format(card.number)
            )

            with(detailView) {
                // The plural form is chosen by precisionOf of the total rather than by the total
                // itself, while formatDecimal supplies the printed number.
                val pointsInfoStr = itemView.context.getString(R.string.label_next_level_loyalty_structure) +
                        " " + itemView.resources.getQuantityString(
                    R.plurals.loyalty_points_template,
                    item.totalPoints.precisionOf(),
                    item.totalPoints.formatDecimal()
                )
                val detail = pointsInfoStr
                // A total of zero or less hides both this line and the icon below.
                isVisible = item.totalPoints > 0.0
                text = detail
            }

            iconView.run {
                isVisible = item.totalPoints > 0.0
                setOnClickListener {
                    onPointsSummaryInfoClick(
                        item.points,
                        CartDiscountDialogType.BONUSES
                    )
                }
            }
        }
    }
}
