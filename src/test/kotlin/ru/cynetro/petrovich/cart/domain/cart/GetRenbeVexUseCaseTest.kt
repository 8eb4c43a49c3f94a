/*
 * Builds GetRenbeVexUseCase from a newly created app component's session storage, plus a
 * GetCompaniesUseCase over its company and profile services, and runs it with runBlocking. In the
 * first test a shopper is signed in, a city is stored and the backend session's contractorGuid is
 * set to c-1, and the result must be an AddedCompany with that id. With nobody signed in the
 * result must be ManualInput(null).
 */
package ru.cynetro.petrovich.cart.domain.cart

import app.profile.CompanyInput
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferencesStorage
import preferences.UserIndependentPreferencesStorage
import profile.citystorage.ProfileCityStorage
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commonstorage.data.preferences.SecuredSharedPreferences
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.profile.data.model.CityShort
import ru.cynetro.petrovich.profile.domain.GetCompaniesUseCase
import validation3.NoParams

/** The cart's company: the one the user chose (the backend's selected contractor), else typed in when nobody is signed in. */
@RunWith(RobolectricTestRunner::class)
class GetRenbeVexUseCaseTest {

    /**
     * A new component on each call, so the use case reads the session and services as the test's
     * setup left them.
     */
    private fun useCase(): GetRenbeVexUseCase {
        val component = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent()
        return GetRenbeVexUseCase(component.sessionStorageProvider.get(),
            GetCompaniesUseCase(component.companyServiceProvider.get(), component.profileServiceProvider.get()))
    }

    @Test
    fun theUsersChosenCompanyWinsOverTheLastOne() {
        // Constructed only for what its constructor does; the instance itself is not kept.
        SignedInShopper()
        val app = RuntimeEnvironment.getApplication()
        // The city is stored through ProfileCityStorage over the app's secured, app and
        // user-independent preferences before the use case runs.
        ProfileCityStorage(SecuredSharedPreferences(app), AppPreferencesStorage(app), UserIndependentPreferencesStorage(app))
            .setCity(CityShort("Санкт-Петербург", "", "spb", GeoPoint(59.94, 30.31), "", null))
        // single() fails unless exactly one BackendStandIn session has a user, and that session's
        // contractor is the one expected back.
        BackendStandIn.state.sessions.values.single { it.userId != null }.contractorGuid = "c-1"

        val input = runBlocking { useCase().execute(NoParams) }
        // The cast fails the test if the result is not an AddedCompany.
        assertEquals("c-1", (input as CompanyInput.AddedCompany).company.id)
    }

    @Test
    fun withNobodySignedInTheCompanyIsTypedIn() {
        // Only the device is set up, with no sign-in, before the use case runs.
        AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        assertEquals(CompanyInput.ManualInput(null), runBlocking { useCase().execute(NoParams) })
    }
}
