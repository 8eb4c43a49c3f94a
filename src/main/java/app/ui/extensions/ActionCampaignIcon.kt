/*
 * Maps each action campaign type to the drawable resource used as its icon.
 */
package app.ui.extensions

import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commoncore.data.model.ActionCampaignType

/**
 * The when has no else branch, so adding a new ActionCampaignType value won't compile until it
 * gets an icon here.
 */
fun ActionCampaignType.iconResId() = when (this) {
    ActionCampaignType.PRICE -> R.drawable.ic_currency_rub_new_24
    ActionCampaignType.DISCOUNT -> R.drawable.ic_discount_new_24
    ActionCampaignType.POINTS -> R.drawable.ic_bonus_new_24
    ActionCampaignType.GIFT -> R.drawable.ic_gift_new_24
    ActionCampaignType.AB -> R.drawable.ic_ab
}
