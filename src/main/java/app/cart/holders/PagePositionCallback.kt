/*
 * Stores the selected page in the holder's positions map under its current pagerKey, reading
 * pager.currentItem; nothing is stored while the key is null.
 */
package app.cart.holders

import androidx.viewpager2.widget.ViewPager2

class PagePositionCallback(
    private val holder: CartAvailableCampaignsViewHolder,
    private val pager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        holder.viewPagerPositionHolder.positions[holder.pagerKey ?: return] = pager.currentItem
    }
}
