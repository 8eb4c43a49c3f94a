package ru.cynetro.petrovich.profile.presentation.companies

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.findNavController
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
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.profile.presentation.profiletab.user.UserProfileFragmentTest
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** The signed-in user's companies, opened from the profile tab; a company is added by its INN. */
@RunWith(RobolectricTestRunner::class)
class CompaniesFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    private val texts = { device.windows().flatMap { visibleTexts(it) } }

    /** The user's companies are those of the city the phone's user chose. */
    private fun openCompanies() = RuntimeEnvironment.getApplication().let { app ->
        ProfileCityStorage(SecuredSharedPreferences(app), AppPreferencesStorage(app), UserIndependentPreferencesStorage(app))
            .setCity(CityShort("Санкт-Петербург", "", "spb", GeoPoint(59.94, 30.31), "", null))
    }.let { UserProfileFragmentTest.signIn(device) }.findNavController(R.id.nav_host_fragment).also { nav ->
        device.click("textViewCompanies")
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.companiesFragment && texts().contains("АО «Северный дом»") })
    }

    private fun searchByInn(inn: String) {
        device.click("buttonAddCompany")
        assertTrue(waitFor(200) { texts().contains("Введите ИНН компании и нажмите «Готово»") })
        device.type("editTextInn", inn)
        (device.find("editTextInn") as TextView).onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /** The company found by its INN joins the user's companies on the server and shows in the list. */
    @Test
    fun aCompanyFoundByItsInnShowsInTheList() {
        val nav = openCompanies()
        searchByInn("4703000033")
        assertTrue(waitFor(200) { texts().contains("ООО «Ладога Ремонт»") })
        device.click("ООО «Ладога Ремонт»")

        assertTrue(waitFor(200) { BackendStandIn.state.contractors.toList() == listOf("c-1", "c-2", "c-3") })
        // The list's search by INN brings the new company's row into view
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.companiesFragment && texts().contains("ООО «Стройкомплект»") })
        device.type("textInputEditTextSearch", "4703")
        assertTrue(waitFor(200) { texts().containsAll(listOf("ООО «Ладога Ремонт»", "ИНН 4703000033")) && !texts().contains("ООО «Стройкомплект»") })
    }

    /** A row's delete action takes the company from the user's companies on the server and from the list. */
    @Test
    fun aDeletedCompanyLeavesTheList() {
        openCompanies()
        device.click("button_delete_company_item")

        assertTrue(waitFor(200) { !texts().contains("ООО «Стройкомплект»") && texts().contains("АО «Северный дом»") })
        assertEquals(listOf("c-2"), BackendStandIn.state.contractors.toList())
    }
}
