package ru.cynetro.petrovich.onboarding.presentation.debug

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.navigation4.ProfileNavigationCommands
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository

/** Job 7: the debug panel, opened by the splash's debug destination, switches the app's server and keeps its splash delay. */
@RunWith(RobolectricTestRunner::class)
class DebugFragmentTest {

    @Test
    fun savingAnotherServerSwitchesTheEndpointAndKeepsTheSplashDelay() {
        val app = RuntimeEnvironment.getApplication()
        val device = AppDevice().installPlayServices().useBackendStandIn()
        val main = device.start(AppDevice.launcherIntent()) as FragmentActivity
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val debug = ProfileNavigationCommands(main).debugDestination
        nav.navigate(debug.navDeepLinkRequest, debug.navOptions)
        AppDevice.idle()
        assertEquals(R.id.debugFragment, nav.currentDestination?.id)

        device.click("Какой-то другой сервер")
        device.type("urlInput", "http://127.0.0.1:9/api")
        device.click("Сохранить")

        assertEquals("http://127.0.0.1:9/api/", EndpointRepository(app, AppInfoRepository.instance!!).getReleaseUrl())
        // The splash's delay as the panel's slider left it, which the next start waits for
        assertEquals(1500L, AppInfoRepository.instance!!.minimumDelay())
    }
}
