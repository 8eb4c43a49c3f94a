/*
 * Drives the estimate operations plugin from the screen shown in the main activity's navigation
 * host. It is built with the app's view model factory and an EstimateOperationsPlugin2 that keeps
 * the callbacks the plugin hands over and collects each successful result. Each call on those
 * callbacks is expected to add exactly one result, so the test waits on the list's size before
 * reading the newest entry. The estimates repository, read between calls, shows what the server
 * holds after the rename and copy and after the removal.
 */
package ru.cynetro.petrovich.estimatescore.pluginframework

import app.estimate.model.ProductIdWithQty
import app.plugin.EstimateOperationsPlugin2
import kotlinx.coroutines.runBlocking
import operations.CartViewBase
import operations.EstimateOperationResult
import operations.EstimateOperationsListener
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
import ru.cynetro.petrovich.estimatescore.presentation.estimateoperations.EstimateOperation
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.waitFor
import ui.events.UiEvent
import util.result.Result2

/** The estimate operations plugin as a screen joins it, its view model from the app, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EstimateOperationsPluginTest {

    @Test
    fun theListenersCreateRenameCopyAndRemoveReachTheServerAndTheScreen() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val component = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent()
        val screen = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        val results = mutableListOf<EstimateOperationResult>()
        var listener: EstimateOperationsListener? = null
        // The anonymous EstimateOperationsPlugin2 does two jobs: it takes results in through
        // getOperations and captures the listener through setListener.
        val plugin = EstimateOperationsPlugin(screen, component.viewModelFactoryProvider.get(), object : EstimateOperationsPlugin2 {
            override fun getOperations() = object : CartViewBase {
                override fun handleResult(result: Result2<EstimateOperationResult>) {
                    // Only successes are kept, so a failed operation leaves the size unchanged and
                    // the next waitFor fails instead of a later index being misread.
                    if (result is Result2.Success) results += result.data!!
                }
            }

            // The captured callbacks are what the test calls below in place of the estimate
            // screens.
            override fun setListener(callbacks: EstimateOperationsPlugin.EstimateOperationsCallbacks) {
                listener = callbacks
            }
        })
        // Attaches the plugin to the screen's existing view with no saved state; the listener!!
        // calls below fail if setListener has not run by then.
        plugin.handle(UiEvent.ViewCreatedEvent(screen.requireView(), null))
        val estimates = component.estimatesRepositoryProvider.get()

        // Creates an estimate holding one product at quantity 2.0.
        listener!!.createEstimate("Ремонт", listOf(ProductIdWithQty("product-101", 2.0)), CreateEstimateOrigin.CATALOG, FbAmAnalyticScreenName.PRODUCT)
        assertTrue(waitFor(100) { results.size == 1 })
        val created = results[0].estimate
        assertEquals(EstimateOperation.CREATE to "Ремонт", results[0].operation to created.title)
        // One product at quantity 2.0 still counts as 1: countProducts goes by products, not by
        // units.
        assertEquals(1L, created.countProducts)

        // The estimates list renames through openEstimate and copies through copyEstimate.
        listener!!.openEstimate(created.id, "Кухня")
        // Each step waits for its own result before checking it, so result indexes 1, 2 and 3
        // match the order of the calls.
        assertTrue(waitFor(100) { results.size == 2 })
        assertEquals(EstimateOperation.RENAME to "Кухня", results[1].operation to results[1].estimate.title)
        listener!!.copyEstimate(created.id, "Кухня 2")
        assertTrue(waitFor(100) { results.size == 3 })
        assertEquals(EstimateOperation.CREATE_COPY to "Кухня 2", results[2].operation to results[2].estimate.title)

        // First page of up to 20 estimates with no filter; the renamed original and its copy must
        // both be there.
        val listed = runBlocking { estimates.getListedEstimates(0, 20, null).estimates }
        assertEquals(setOf("Кухня", "Кухня 2"), listed.map { it.title }.toSet())
        // The original is picked by id from the server's list, and showEstimate with it is
        // expected to yield a REMOVE result.
        listener!!.showEstimate(listed.single { it.id == created.id })
        assertTrue(waitFor(100) { results.size == 4 })
        assertEquals(EstimateOperation.REMOVE, results[3].operation)
        // After the removal only the copy is left on the server.
        assertEquals(listOf("Кухня 2"), runBlocking { estimates.getListedEstimates(0, 20, null).estimates }.map { it.title })
    }
}
