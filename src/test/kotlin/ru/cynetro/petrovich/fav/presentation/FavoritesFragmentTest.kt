package ru.cynetro.petrovich.fav.presentation

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductActionButtonsView
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** The favourites screen as the card, the listing and the site's link reach it, on the backend stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class FavoritesFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    private val texts = { device.windows().flatMap { visibleTexts(it) } }
    private val rotband = "Штукатурка гипсовая Knauf Ротбанд 30 кг"

    /** A phone on the internet: favourites change only online. */
    @Before
    fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The card's heart puts the product among the favourites; the snackbar's action opens them, listing it. */
    private fun favouriteFromTheCard(): MainActivity {
        val main = device.start(AppDevice.linkIntent("https://shop.example/product/101/")) as MainActivity
        val buttons = { device.find("productActionButtonsView") as ProductActionButtonsView? }
        assertTrue(waitFor(200) { texts().contains(rotband) && buttons() != null })
        buttons()!!.binding.viewFavoriteBackground.performClick()
        waitFor(100) { false }
        System.err.println("DEBUG anim=" + buttons()!!.binding.lottieAnimationFavorite.isAnimating + " net=" + ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository(main).isConnected + " snack=" + device.find("snackbar_action") + " text=" + device.find("snackbar_text"))
        assertTrue(waitFor(100) { device.find("snackbar_action") != null })
        device.click("snackbar_action")
        assertTrue(waitFor(200) { main.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.favoritesFragment })
        return main
    }

    @Test
    fun theCardsFavouriteLeadsToTheFavouriteProducts() {
        favouriteFromTheCard()
        assertTrue(waitFor(200) { texts().contains(rotband) })
    }
}
