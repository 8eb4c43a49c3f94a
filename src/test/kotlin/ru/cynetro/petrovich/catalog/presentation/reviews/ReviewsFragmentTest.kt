package ru.cynetro.petrovich.catalog.presentation.reviews

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the whole list is laid out at once
@Config(qualifiers = "w400dp-h2000dp")
class ReviewsFragmentTest {

    private val authors = listOf("Иван", "Ольга", "Пётр")

    @Test
    fun reviewsOpenNewestFirstUnderTheProductsRating() {
        val (_, main) = openReviews()

        val root = main.window.decorView
        assertTrue(waitFor(100) { visibleTexts(root).containsAll(listOf("Отзывы (3)", "Сначала новые") + authors) })
        assertEquals(listOf("Пётр", "Ольга", "Иван"), visibleTexts(root).filter { it in authors })
        // The product's average of 5, 4 and 3 stars
        assertTrue(visibleTexts(root).contains("4.0"))
    }

    @Test
    fun anotherSortReloadsTheReviewsInItsOrder() {
        val (device, main) = openReviews()
        val root = main.window.decorView
        assertTrue(waitFor(100) { visibleTexts(root).containsAll(authors) })

        device.click("Сначала новые")
        device.click("Сначала старые")

        assertTrue(waitFor(100) { visibleTexts(root).filter { it in authors } == listOf("Иван", "Ольга", "Пётр") })
        assertTrue(visibleTexts(root).contains("Сначала старые"))
    }

    private fun openReviews(): Pair<AppDevice, MainActivity> {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        main.findNavController(R.id.nav_host_fragment).navigate(
            R.id.product_screens_graph,
            bundleOf("productCode" to 101L, "productName" to "Штукатурка гипсовая Knauf Ротбанд 30 кг")
        )
        AppDevice.idle()
        return device to main
    }
}
