/*
 * Feeds a list of campaigns into CartActionCampaignViewHolder, with item diffing from the injected
 * factory. Both properties are read only when a holder is created, so later changes reach only
 * holders created afterwards.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content.campaigns

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import ru.cynetro.petrovich.cartcore.data.model.cart.CartActionCampaign

class CartActionCampaignsAdapter(diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory) :
    ListAdapter<CartActionCampaign, RecyclerView.ViewHolder>(diffUtilItemCallbackFactory.create()) {
    var onCampaignsClickListener: (CartActionCampaign) -> Unit = {}

    var compact: Boolean = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CartActionCampaignViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent is cast to RecyclerView, so any other parent type throws here.
        return CartActionCampaignViewHolder(parent as RecyclerView, compact, onCampaignsClickListener)
    }
}
