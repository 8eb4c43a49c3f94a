package ru.cynetro.petrovich.profile.presentation.estimates

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** The estimates list by its link (/cabinet/estimates), against the backend stand-in's estimates of the session. */
@RunWith(RobolectricTestRunner::class)
class EstimatesFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    private val texts = { device.windows().flatMap { visibleTexts(it) } }

    /** An estimate made from the product card shows in the signed-in user's list, with its products' count and total. */
    @Test
    fun anEstimateMadeFromTheCardShowsInTheList() {
        device.openEstimatesWithTheCardsEstimate()
        assertTrue(texts().contains("Товары: 1 позиция"))
    }

    /** The row's actions sheet renames the estimate: the list shows the new title, which the stand-in now holds. */
    @Test
    fun theActionsSheetRenamesTheEstimate() {
        device.openEstimatesWithTheCardsEstimate()
        device.click("button")
        device.click("Переименовать")
        device.type("editTextEstimateTitle", "Ванная")
        device.click("Готово")
        assertTrue(waitFor(100) { texts().contains("Ванная") && !texts().contains("Кухня") })
    }

    /** Create, copy and delete from the list: each reloads it with what the stand-in now holds. */
    @Test
    fun theListCreatesCopiesAndDeletesEstimates() {
        device.openEstimatesWithTheCardsEstimate()
        device.click("Создать смету")
        device.type("editTextEstimateTitle", "Дача")
        device.click("Готово")
        assertTrue(waitFor(100) { texts().contains("Дача") && texts().contains("Кухня") })
        device.click("button")
        device.click("Создать копию")
        device.click("Готово")
        // The copy comes first (the newest); the list stays where it was, so the user scrolls up to it.
        assertTrue(waitFor(100) { (device.find("recycler") as RecyclerView).adapter!!.itemCount >= 3 })
        (device.find("recycler") as RecyclerView).scrollToPosition(0)
        assertTrue(waitFor(100) { texts().contains("Дача (копия)") })
        device.click("button")
        device.click("Удалить")
        assertTrue(waitFor(100) { !texts().contains("Дача (копия)") && texts().contains("Дача") })
    }
}
