package ru.cynetro.petrovich.catalog.presentation.product.views

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** The card's action buttons as the card joins them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductCardCartTest {

    @Test
    fun theCardsButtonPutsTheProductInTheCartAndGivesWayToItsCounter() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        device.start(AppDevice.linkIntent("https://shop.example/product/101/"))
        val buttons = { device.find("productActionButtonsView") as ProductActionButtonsView? }
        // The product is loaded and its cart line bound: the add button is the one shown.
        assertTrue(waitFor(200) {
            device.windows().flatMap { visibleTexts(it) }.contains("Штукатурка гипсовая Knauf Ротбанд 30 кг") &&
                buttons()?.binding?.buttonAddToCart?.visibility == View.VISIBLE
        })

        buttons()!!.binding.buttonAddToCart.performClick()

        assertTrue(waitFor(200) { buttons()!!.binding.productCartCounterViewInBlock.visibility == View.VISIBLE })
        assertEquals("1", buttons()!!.binding.productCartCounterViewInBlock.binding.textViewProductItemAmount.text.toString())
    }
}
