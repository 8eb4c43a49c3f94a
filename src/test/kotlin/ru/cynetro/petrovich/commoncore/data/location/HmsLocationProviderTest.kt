package ru.cynetro.petrovich.commoncore.data.location

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferencesStorage
import preferences.UserIndependentPreferencesStorage
import profile.citystorage.ProfileCityStorage
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.commonstorage.data.preferences.SecuredSharedPreferences

/** A phone with HMS Core and without Play services: the onboarding's city page finds the nearest city from HMS's location. */
@RunWith(RobolectricTestRunner::class)
class HmsLocationProviderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theCityPageOffersTheCityNearestToTheHmsFix() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.huawei.hwid"
            applicationInfo = ApplicationInfo().also { it.packageName = packageName }
        })
        val device = AppDevice().useBackendStandIn().atLocation(58.6, 31.3)
        // The main screen, as a push's notification and the session's restart open it (the launcher's
        // start screen asks for Play services); a fresh phone goes on to the onboarding, whose first page's
        // «Далее» opens the city page
        device.start(Intent(app, MainActivity::class.java))
        device.click("Далее")

        device.click("Великий Новгород")
        val stored = ProfileCityStorage(SecuredSharedPreferences(app), AppPreferencesStorage(app), UserIndependentPreferencesStorage(app))
        assertEquals("nvg", stored.city?.code)
    }
}
