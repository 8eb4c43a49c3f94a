package ru.cynetro.petrovich.promos.presentation.promoproductsbygift

import android.net.Uri
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import promo.nav.PromoToProductsByGiftAction
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class PromoProductsByGiftFragmentTest {

    @Test
    fun aGiftShowsAboveTheProductsThatBringIt() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val nav = main.findNavController(R.id.nav_host_fragment)
        nav.navigate(Uri.parse("petrovich://app/promos/2?categoryCode=-1"))
        AppDevice.idle()
        // The gift promo's "all products" of its gift, the drill
        nav.navigate(PromoToProductsByGiftAction(2, 201, -1))

        val root = main.window.decorView
        assertTrue(waitFor(100) { visibleTexts(root).contains("Шуруповёрт аккумуляторный Bosch GSR 120-LI") })
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        assertNotNull(list.getChildAt(0).findViewById(R.id.buttonImageView))
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(waitFor(100) { visibleTexts(root).contains("Шуруповёрт аккумуляторный Makita DF333DWYE") })
    }
}
