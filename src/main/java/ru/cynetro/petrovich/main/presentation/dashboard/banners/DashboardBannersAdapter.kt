/*
 * Serves banner holders through a LoopingAdapter with looping turned off, binding the item at
 * getWrappedPosition of each position and passing clicks on to a replaceable listener.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.banners

import android.view.ViewGroup
import app.dashboard.DashboardBannerItem
import app.dashboard.banners.DashboardTopBannerViewHolder
import app.viewholder.LoopingAdapter

class DashboardBannersAdapter : LoopingAdapter<DashboardBannerItem, DashboardTopBannerViewHolder>() {

    /**
     * Starts as a no-op, and holders read it at click time, so reassigning it also reaches
     * existing holders.
     */
    var onBannerClickListener: (DashboardBannerItem) -> Unit = {}

    override fun isLooping(): Boolean {
        return false
    }

    override fun onBindViewHolder(
        holder: DashboardTopBannerViewHolder,
        position: Int
    ) {
        holder.onBind(item = items[getWrappedPosition(position)] as DashboardBannerItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardTopBannerViewHolder =
        DashboardTopBannerViewHolder(
            parent = parent,
            bannerClickListener = { item -> onBannerClickListener(item) }
        )
}
