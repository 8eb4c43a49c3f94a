package ru.cynetro.petrovich.cart.presentation.cart.companies

import backend.BackendData
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferencesStorage
import preferences.UserIndependentPreferencesStorage
import profile.citystorage.ProfileCityStorage
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commonstorage.data.preferences.SecuredSharedPreferences
import ru.cynetro.petrovich.profile.data.model.CityShort
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** The buyer's company, from the cart tab of a signed-in user who buys as a company. */
@RunWith(RobolectricTestRunner::class)
class CartCompaniesFragmentTest {

    @Test
    fun theCartsCompanyRowOpensTheUsersCompaniesAndTheChosenOneBecomesTheCartsCompany() {
        val shopper = SignedInShopper()
        val device = shopper.device
        val session = BackendStandIn.state.sessions.values.single { it.userId != null }
        val drill = BackendData.products.first()
        session.cart[drill.code] = 1.0
        session.selected.add(drill.code)
        fun texts() = device.windows().flatMap { visibleTexts(it) }
        // The city the phone's user chose: the user's companies are those of its city
        val app = RuntimeEnvironment.getApplication()
        ProfileCityStorage(SecuredSharedPreferences(app), AppPreferencesStorage(app), UserIndependentPreferencesStorage(app))
            .setCity(CityShort("Санкт-Петербург", "", "spb", GeoPoint(59.94, 30.31), "", null))

        device.start(AppDevice.launcherIntent())
        device.click("navigation_cart")
        assertTrue(waitFor(80) { texts().contains("Оформить заказ") })
        device.click("Юридическое лицо")
        // With none chosen yet, the cart takes the last of the user's companies
        assertTrue(waitFor(80) { texts().containsAll(listOf("АО «Северный дом»", "ИНН 7810000026")) })

        device.click("cartCompanyName")
        assertTrue(waitFor(80) { texts().containsAll(listOf("ООО «Стройкомплект»", "КПП 781001001")) })
        device.click("ООО «Стройкомплект»")
        // The choice is the user's contractor at the backend, and the cart's company row shows it
        assertTrue(waitFor(80) { texts().containsAll(listOf("ООО «Стройкомплект»", "Оформить заказ")) })
        assertEquals("c-1", session.contractorGuid)
        // A company the user adds meanwhile (in the profile) is in the list opened again
        BackendStandIn.state.contractors.add("c-4")
        device.click("cartCompanyName")
        assertTrue(waitFor(80) { texts().contains("ООО «Новгородстрой»") })
    }
}
