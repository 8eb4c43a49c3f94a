/*
 * Shows one cart action campaign as a row: an icon from the campaign type, the name as subtitle
 * and the description as title. The compact flag is fixed at construction. It decides both the
 * layout changes made once in init and whether bind attaches the click callback. The one-argument
 * constructor builds a non-compact holder that reports no clicks.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content.campaigns

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.iconResId
import app.ui.extensions.inflate
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.ItemCartActionCampaignBinding
import ru.cynetro.petrovich.cartcore.data.model.cart.CartActionCampaign
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import app.viewholder.BaseViewHolder

class CartActionCampaignViewHolder(
    parent: RecyclerView,
    private val compact: Boolean,
    private val onCampaignsClickListener: (CartActionCampaign) -> Unit
) : BaseViewHolder<CartActionCampaign>(parent.inflate(R.layout.item_cart_action_campaign)) {

    constructor(parent: RecyclerView) : this(parent, compact = false, onCampaignsClickListener = {})

    private val binding: ItemCartActionCampaignBinding by viewBinding(ItemCartActionCampaignBinding::bind)

    /**
     * In compact mode the item fills its parent and the title always takes exactly two lines, so
     * rows keep one height whatever the description length.
     */
    init {
        if (compact) {
            binding.apply {
                root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                subtitleView.maxLines = 1
                titleView.apply {
                    maxLines = 2
                    setLines(2)
                }
            }
        }
    }

    override fun bind(item: CartActionCampaign) {
        binding.apply {
            iconView.setImageResource(item.type.iconResId())
            subtitleView.text = item.name
            titleView.text = item.description

            // Only compact holders report clicks. The listener is set again on each bind, so a
            // recycled holder reports the item it now shows.
            if (compact) {
                root.setClickListener { onCampaignsClickListener(item) }
            }
        }
    }
}
