/*
 * Handles the selection of a banner page in the dashboard's pager. It maps the pager index through
 * the banners adapter's getWrappedPosition to an item and tracks a promo view for promo banners.
 * It then refreshes the indicator colours while the toolbar is hidden and cancels the banner job
 * before auto-swipe is started again.
 */
package dashboard

import androidx.viewpager2.widget.ViewPager2
import app.dashboard.DashboardBannerItem
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBannerType
import ru.cynetro.petrovich.main.presentation.dashboard.DashboardFragment

class DashboardPageChangeListener(
    private val fragment: DashboardFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(i: Int) {
        val bannerPagerAdapter = fragment.bannersAdapter

        val wrappedPosition = bannerPagerAdapter.getWrappedPosition(i)
        val item = bannerPagerAdapter.items[wrappedPosition] as DashboardBannerItem
        if (item.type == DashboardBannerType.PROMO) {
            // The event always uses position 0 and no products, whatever page is shown.
            fragment.trackPromoViewEvent(position = 0, promoId = item.key, title = item.title, products = emptyList())
        }

        if (!fragment.isToolbarVisible) {
            fragment.updateIndicatorColors()
        }
        fragment.bannerJob?.cancel(null)
        fragment.startBannersAutoSwipe()
    }
}
