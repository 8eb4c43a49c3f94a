package ru.cynetro.petrovich.cart.presentation.cart.company.input

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import backend.BackendData
import backend.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** A new buyer company, from the cart's companies: found by its INN, or typed in when the INN finds none. */
@RunWith(RobolectricTestRunner::class)
class CartInputCompanyFragmentTest {

    private val shopper = SignedInShopper()
    private val device = shopper.device

    private fun texts() = device.windows().flatMap { visibleTexts(it) }

    /** The cart as a company's, its companies, their add, and the search sheet with the INN sent. */
    private fun searchByInn(inn: String) {
        val session = BackendStandIn.state.sessions.values.single { it.userId != null }
        BackendData.products.first().code.let { session.cart[it] = 1.0; session.selected.add(it) }
        device.start(AppDevice.launcherIntent())
        device.click("navigation_cart")
        assertTrue(waitFor(200) { texts().contains("Оформить заказ") })
        device.click("Юридическое лицо")
        assertTrue(waitFor(200) { device.find("cartCompanyName") != null })
        device.click("cartCompanyName")
        assertTrue(waitFor(200) { texts().contains("Компания покупателя") })
        device.click("Добавить компанию")
        assertTrue(waitFor(200) { texts().contains("Новая компания") })
        device.click("viewInnClickableArea")
        assertTrue(waitFor(200) { texts().contains("Введите ИНН компании и нажмите «Готово»") })
        device.type("editTextInn", inn)
        (device.find("editTextInn") as TextView).onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun aCompanyFoundByItsInnBecomesTheCartsCompany() {
        searchByInn("5321000040")
        assertTrue(waitFor(200) { texts().contains("ООО «Новгородстрой»") })
        device.click("ООО «Новгородстрой»")
        // The found company's name and KPP fill the form
        assertTrue(waitFor(200) { texts().containsAll(listOf("ООО «Новгородстрой»", "532101001", "5321000040")) })
        device.click("buttonAddCompany")
        assertTrue(waitFor(200) { texts().containsAll(listOf("ООО «Новгородстрой»", "ИНН 5321000040", "Оформить заказ")) })
    }
}
