package ru.cynetro.petrovich.fav.presentation

import android.os.Looper
import android.widget.CompoundButton
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.fav.presentation.content.products.ProductsFavoritesPagingAdapter
import java.time.Duration
import androidx.navigation.findNavController
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    /** The card's heart puts the product among the favourites (the server's); the site's favourites link lists it, its filter its section. */
    @Test
    fun theCardsFavouriteIsListedOnTheFavouritesPage() {
        device.start(AppDevice.linkIntent("https://shop.example/product/101/"))
        val buttons = { device.find("productActionButtonsView") as ProductActionButtonsView? }
        assertTrue(waitFor(200) { texts().contains(rotband) && buttons() != null })
        // The heart takes a tap once the screen has been up longer than its tap throttle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        buttons()!!.binding.viewFavoriteBackground.performClick()
        assertTrue(waitFor(100) { buttons()!!.binding.lottieAnimationFavorite.frame == 30 })

        val main = device.start(AppDevice.linkIntent("https://shop.example/catalog/favorite/")) as MainActivity
        assertTrue(waitFor(200) { main.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.favoritesFragment })
        val products = { ((device.find("recyclerView") as RecyclerView?)?.adapter as ConcatAdapter?)?.adapters?.first() as ProductsFavoritesPagingAdapter? }
        assertTrue(waitFor(200) { products()?.snapshot()?.items?.map { it.code } == listOf(101L) })
        assertTrue(waitFor(100) { visibleTexts(device.find("recyclerView")!!).contains(rotband) })

        // The filter lists the favourites' sections, with the count of what it shows.
        device.click("imageViewFilter")
        assertTrue(waitFor(100) { visibleTexts(device.find("recyclerView")!!).contains("Сухие смеси") && texts().contains("Показать 1 товар") })
    }

    /** A section that the filter opened checked, then unchecked by the user, stays unchecked when the screen is made anew (a turn of the phone). */
    @Test
    fun aSectionUncheckedInTheFilterStaysUncheckedWhenTheScreenIsRecreated() {
        device.start(AppDevice.linkIntent("https://shop.example/product/101/"))
        val buttons = { device.find("productActionButtonsView") as ProductActionButtonsView? }
        assertTrue(waitFor(200) { texts().contains(rotband) && buttons() != null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        buttons()!!.binding.viewFavoriteBackground.performClick()
        assertTrue(waitFor(100) { buttons()!!.binding.lottieAnimationFavorite.frame == 30 })

        val main = device.start(AppDevice.linkIntent("https://shop.example/catalog/favorite/")) as MainActivity
        val destination = { (device.current() as MainActivity).findNavController(R.id.nav_host_fragment).currentDestination?.id }
        assertTrue(waitFor(200) { main.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.favoritesFragment })
        assertTrue(waitFor(100) { device.find("imageViewFilter") != null })
        val section = { device.find("Сухие смеси") as? CompoundButton }

        // The section chosen and shown: the filter opens again with it checked, from the listing's codes.
        device.click("imageViewFilter")
        assertTrue(waitFor(100) { section()?.isChecked == false && texts().contains("Показать 1 товар") })
        device.click("Сухие смеси", true)
        assertTrue(waitFor(100) { section()?.isChecked == true && texts().contains("Показать 1 товар") })
        device.click("Показать 1 товар")
        assertTrue(waitFor(100) { destination() == R.id.favoritesFragment && device.find("imageViewFilter") != null })
        device.click("imageViewFilter")
        assertTrue(waitFor(100) { destination() == R.id.favCategoryFilterFragment && section()?.isChecked == true })

        // The user unchecks it, then the phone turns.
        device.click("Сухие смеси", true)
        assertTrue(waitFor(100) { section()?.isChecked == false && texts().contains("Показать 1 товар") })
        device.current().recreate()
        assertTrue(waitFor(100) { device.current() !== main && section() != null && texts().contains("Показать 1 товар") })
        AppDevice.idle()
        assertFalse(section()!!.isChecked)
    }
}
