/*
 * Drives the add-to-estimate sheet from a product card under Robolectric, using a started main
 * activity and the app's estimates repository. Each test first seeds estimates through the
 * repository with runBlocking. It then opens the card with openCard, and only after that navigates
 * to the sheet, so the sheet loads estimates that already exist. The first test catches the card's
 * fragment result under its request key and reads the chosen action and estimate from the bundle.
 * The second scrolls the sheet's list until the last of 41 seeded estimates is shown.
 */
package ru.cynetro.petrovich.catalog.presentation.product.addtoestimate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.estimate.model.ProductIdWithQty
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.estimatescore.data.model.CreateEstimateOrigin
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class AddToEstimateDialogFragmentTest {

    @Test
    fun theSheetListsTheUsersEstimatesAndHandsTheCheckedOneToTheCard() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val estimates = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().estimatesRepositoryProvider.get()
        // Kept so its id can be compared with the one the sheet sends back. It is created before
        // the second estimate, so it is the older of the two.
        val kitchen = runBlocking { estimates.createEstimate("Кухня", listOf(ProductIdWithQty("product-101", 1.0)), CreateEstimateOrigin.CATALOG) }
        runBlocking { estimates.createEstimate("Дача", listOf(ProductIdWithQty("product-104", 3.0)), CreateEstimateOrigin.CATALOG) }
        val card = openCard(main)
        var result: Bundle? = null
        // Registered on the card fragment returned by openCard before the sheet opens, so the
        // result posted under this key when the sheet closes is caught. result stays null until
        // then.
        card.setFragmentResultListener("ADD_TO_ESTIMATE_REQUEST_KEY") { _, bundle -> result = bundle }

        // The card's action once it knows the user has estimates, by the number the card names it
        main.findNavController(R.id.nav_host_fragment).navigate(2131361966)
        // The newest estimate comes first and is checked
        assertTrue(waitFor(100) { device.windows().flatMap { visibleTexts(it) }.containsAll(listOf("Дача", "Кухня")) })
        // Picks the older estimate rather than the one checked at first, so the returned id shows
        // that the user's own choice is passed on.
        device.click("Кухня")
        device.click("Добавить")

        assertTrue(waitFor(100) { result != null })
        // The action is read back as a serializable enum, and the estimate as a parcelable
        // ListedEstimate under its own key.
        assertEquals(AddToEstimateAction.ADD, result!!.getSerializable("ADD_TO_ESTIMATE_KEY_ACTION"))
        assertEquals(kitchen.id, (result!!.getParcelable<ListedEstimate>("ADD_TO_ESTIMATE_KEY_ITEM"))!!.id)
    }

    @Test
    fun estimatesPastTheFirstPageOfFortyComeAsTheListIsScrolled() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val estimates = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().estimatesRepositoryProvider.get()
        // Seeds 41 estimates, one more than the first page of forty, so the last one only arrives
        // with a further page.
        runBlocking { (1..41).forEach { estimates.createEstimate("Смета $it", emptyList(), CreateEstimateOrigin.CATALOG) } }
        // Reads back all 41 from position 0 to learn the title of the last one in the repository's
        // order, which the scrolled list must finally show.
        val last = runBlocking { estimates.getListedEstimates(0, 41, null) }.estimates.last().title
        openCard(main)

        main.findNavController(R.id.nav_host_fragment).navigate(R.id.action_productFragment_to_addToEstimateDialogFragment)
        assertTrue(waitFor(100) { device.find("recyclerView") != null })
        val list = device.find("recyclerView") as RecyclerView
        // Each retry scrolls to the current last item again. When the next page is appended the
        // item count grows, and the wait ends only once that title is visible.
        assertTrue(waitFor(100) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            device.windows().flatMap { visibleTexts(it) }.contains(last)
        })
    }

    /**
     * Opens the card for product 101 and returns the fragment shown in the nav host, which the
     * tests use as the owner of result listeners.
     */
    private fun openCard(main: MainActivity): Fragment {
        // The card's screens sit in their own graph, the card first
        main.findNavController(R.id.nav_host_fragment)
            .navigate(R.id.product_screens_graph, bundleOf("productCode" to 101L, "productName" to "Штукатурка"))
        // Lets pending work finish, so the card is the host's primary navigation fragment by the
        // time it is looked up.
        AppDevice.idle()
        return main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    }
}
