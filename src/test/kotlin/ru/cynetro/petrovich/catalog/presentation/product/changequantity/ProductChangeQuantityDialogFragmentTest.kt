/*
 * Checks the quantity dialog opened from a product card with a ChangeProductQuantityData built in
 * the test. An entry of 150 is refused: the input shows an error and nothing is sent. An entry of
 * 5 returns the mode, the product id and the quantity. The listener is set on the card fragment
 * before the dialog opens, so its result is caught.
 */
package ru.cynetro.petrovich.catalog.presentation.product.changequantity

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity

@RunWith(RobolectricTestRunner::class)
class ProductChangeQuantityDialogFragmentTest {

    @Test
    fun theChosenQuantityGoesBackWithTheProductAndAQuantityOverTheMaxIsRefused() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val nav = main.findNavController(R.id.nav_host_fragment)
        // The card's screens sit in their own graph: its first screen, then the card's action to the dialog
        nav.navigate(R.id.product_screens_graph, bundleOf("productCode" to 101L, "productName" to "Штукатурка"))
        AppDevice.idle()
        val card = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        // Stays null until the dialog reports a result, so the null check after the refused entry
        // shows that nothing was sent.
        var chosen: Triple<CatalogMode, String, Double>? = null
        ChangeProductQuantityDialogFragment.setChangeProductQuantityFragmentResultListener(card) { mode, id, qty -> chosen = Triple(mode, id, qty) }
        val data = ChangeProductQuantityData("Количество", 2.0, 1.0, true, 100.0, CatalogMode.CART)
        // The productId argument comes back as the second value of the result, and the mode from
        // data as the first.
        nav.navigate(R.id.action_productFragment_to_product_change_quantity_dialog_fragment, bundleOf("productId" to "101", "data" to data))
        AppDevice.idle()

        // The first entry must be refused: the input layout gets an error and the listener is not
        // called.
        device.type("editTextQuantity", "150")
        device.click("buttonApplyQuantity")
        assertNotNull((device.find("inputLayoutQuantity") as TextInputLayout).error)
        assertNull(chosen)

        // 5 comes back as the Double 5.0, together with CART, the mode set in the data.
        device.type("editTextQuantity", "5")
        device.click("buttonApplyQuantity")
        assertEquals(Triple(CatalogMode.CART, "101", 5.0), chosen)
    }
}
