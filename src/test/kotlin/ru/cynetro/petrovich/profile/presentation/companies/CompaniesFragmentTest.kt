package ru.cynetro.petrovich.profile.presentation.companies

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

/** The signed-in user's companies, opened from the profile tab. */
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

    /** A row's delete action takes the company from the user's companies on the server and from the list. */
    @Test
    fun aDeletedCompanyLeavesTheList() {
        openCompanies()
        device.click("button_delete_company_item")

        assertTrue(waitFor(200) { !texts().contains("ООО «Стройкомплект»") && texts().contains("АО «Северный дом»") })
        assertEquals(listOf("c-2"), BackendStandIn.state.contractors.toList())
    }
}
