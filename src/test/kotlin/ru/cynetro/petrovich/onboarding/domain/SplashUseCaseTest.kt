/*
 * Builds a real SplashUseCase from the app's own classes and checks which OnboardingState it
 * chooses for the first screen. One AppClient feeds every API through its retrofit, and its
 * session is handed to the splash, settings and token use cases. One preferences bundle backs the
 * profile repository and the notification permission manager. A first start gives Onboarding(0),
 * and as side effects it opens a session and fills the settings storage. Once the profile is
 * refreshed, the splash asks for a city until one is set, and then it goes to the dashboard.
 */
package ru.cynetro.petrovich.onboarding.domain

import android.app.Application
import app.convert.ValueMapper
import app.profile.data.ProfileInteractorImpl
import app.profile.data.SessionInteractorImpl
import app.user.api.ProfileApi
import app.wiring.NotificationPermissionManager
import backend.AppClient
import com.google.gson.Gson
import crypto.AesKeyProvider
import device.id.DeviceId
import domain.estimates.ClearTordeTecUseCase
import estimate.cache.EstimateProductCache
import json.GsonJsonConverter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.AppPreferencesStorage
import preferences.UserIndependentPreferencesStorage
import prefs.PreferenceStorageHolder
import profile.citystorage.ProfileCityStorage
import profile.mapper.ProfileMapper
import profile.mapper.ProfileSettingsMapper
import profile.mapper.ProfileSettingsOrderMapper
import profile.mapper.ProfileSettingsPaymentMapper
import profile.mapper.SubscriptionMapper
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper
import ru.cynetro.petrovich.commonstorage.data.preferences.SecuredSharedPreferences
import ru.cynetro.petrovich.commonstorage.data.storage.FilesHelper
import ru.cynetro.petrovich.profile.data.db.DatabaseStorage
import ru.cynetro.petrovich.profile.data.repository.ProfileRepositoryImpl
import ru.cynetro.petrovich.settings.data.repository.SettingsRepositoryImpl
import ru.cynetro.petrovich.settings.domain.GetSettingsUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CommonParamsAnalyticManager
import session3.SessionApi
import settingsapi.ApiService
import settingsstorage.SettingsStorage

/** The splash's choice of the first screen, with its session and settings from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashUseCaseTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One client is shared on purpose, so the session id checked after execute is the one that the
     * splash, settings and token use cases wrote into client.session.
     */
    private val client = AppClient(app)
    private val appInfo = AppInfoRepository(app, DeviceId(app))
    /**
     * The same bundle goes to the profile repository, to its AesKeyProvider, and through
     * userIndependentPreferences to the notification permission manager, so they all read and
     * write one storage.
     */
    private val prefs = ProfileCityStorage(SecuredSharedPreferences(app), AppPreferencesStorage(app), UserIndependentPreferencesStorage(app))
    /**
     * The real profile repository, whose refreshProfile and setCityId the second test calls
     * directly to change what the splash sees.
     */
    private val profile = ProfileRepositoryImpl(
        client.retrofit.create(ProfileApi::class.java), DatabaseStorage(app),
        ProfileMapper(GsonJsonConverter(Gson()), AesKeyProvider(prefs), SubscriptionMapper(),
            ProfileSettingsMapper(ProfileSettingsOrderMapper(), ProfileSettingsPaymentMapper())),
        prefs, FilesHelper(app), AnalyticsManager(app, object : CommonParamsAnalyticManager() {
            // Fixed analytics parameters for an anonymous device: no user, no city and not
            // authorized.
            override val deviceId = "device"
            override val userId: String? = null
            override val isAuthorized = false
            override val loyaltyStatus: String? = null
            override val cityCode: String? = null
        }), appInfo
    )
    /**
     * Kept as a field so the test can read what GetSettingsUseCase stored during execute.
     */
    private val settings = SettingsStorage()
    private val splash = SplashUseCase(
        appInfo, client.session, ProfileInteractorImpl(profile), profile,
        NotificationPermissionManager(app, PreferenceStorageHolder(prefs.userIndependentPreferences)),
        GetSettingsUseCase(SettingsRepositoryImpl(client.retrofit.create(ApiService::class.java), ValueMapper), settings, client.session),
        ClearTordeTecUseCase(EstimateProductCache()),
        UpdateTokenUseCase(client.session, SessionInteractorImpl(TimestampHelper(), client.retrofit.create(SessionApi::class.java)))
    )

    @Test
    fun firstStartOpensTheOnboardingWithANewSessionAndTheSettings() = runBlocking {
        // On a fresh profile the splash picks the first onboarding page, index 0.
        assertEquals(OnboardingState.Onboarding(0), splash.execute(SplashUseCase.Params(false)))

        assertNotNull(client.session.sessionId)
        // The settings fetched during the splash carry exactly one services text key.
        assertEquals(listOf("is_sawing"), settings.settings?.staticData?.texts?.services?.keys?.toList())
    }

    @Test
    fun afterTheOnboardingTheCityIsAskedBeforeTheDashboard() = runBlocking {
        // Loads the profile first; with no city chosen, the splash answers SelectCity rather than
        // the dashboard.
        profile.refreshProfile()
        assertEquals(OnboardingState.SelectCity, splash.execute(SplashUseCase.Params(false)))

        // Once city id 2 is stored, the same call with the same Params reaches Dashboard.
        profile.setCityId(2)
        assertEquals(OnboardingState.Dashboard, splash.execute(SplashUseCase.Params(false)))
    }
}
