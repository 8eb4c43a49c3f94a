/*
 * Passes every scroll state change of the banner carousel to its holder, which reports the fully
 * visible banner.
 */
package ru.cynetro.petrovich.promocore.presentation.banner

import androidx.recyclerview.widget.RecyclerView

class BannerScrollListener(
    val viewHolder: PromosBannerAdapter.BannersViewHolder
): RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        viewHolder.notifyBannerCompletelyVisible()
    }
}
