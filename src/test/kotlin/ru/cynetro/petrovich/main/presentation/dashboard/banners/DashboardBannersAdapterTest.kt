/*
 * Checks DashboardBannersAdapter's endless paging and its change check directly, without a view.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.banners

import app.dashboard.DashboardBannerItem
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBannerType

/** Job 9: the dashboard's banner pager runs round and round over its banners. */
class DashboardBannersAdapterTest {

    private fun banner(value: String) =
        DashboardBannerItem(0, null, "Акция $value", 0, "", 0, DashboardBannerType.PROMO, value)

    @Test
    fun `several banners loop without end, pages map back onto them, one banner or none do not loop`() {
        val adapter = DashboardBannersAdapter()
        adapter.setItems(listOf(banner("1"), banner("2"), banner("3"))) {}

        // Several banners report Int.MAX_VALUE pages over 3 raw ones, and a page maps back by
        // remainder: pages 3 and 4 give banners 0 and 1.
        assertEquals(Int.MAX_VALUE, adapter.itemCount)
        assertEquals(3, adapter.rawItemCount)
        assertEquals(listOf(0, 1, 2, 0, 1), (0..4).map(adapter::getWrappedPosition))

        adapter.setItems(listOf(banner("1"))) {}
        assertEquals(1, adapter.itemCount)

        adapter.setItems(emptyList()) {}
        assertEquals(0, adapter.itemCount)
        // With no banners a page still maps to 0 rather than failing.
        assertEquals(0, adapter.getWrappedPosition(5))
    }

    @Test
    fun `the same banners again change nothing and run no follow-up, an empty list still runs it`() {
        val adapter = DashboardBannersAdapter()
        var followUps = 0
        adapter.setItems(listOf(banner("1"), banner("2"))) { followUps++ }
        // The second list is built anew yet skips the follow-up, so banners are compared by
        // content. Empty lists run it every time, giving 1 + 2 = 3.
        adapter.setItems(listOf(banner("1"), banner("2"))) { followUps++ }
        assertEquals(1, followUps)

        adapter.setItems(emptyList()) { followUps++ }
        adapter.setItems(emptyList()) { followUps++ }
        assertEquals(3, followUps)
    }
}
