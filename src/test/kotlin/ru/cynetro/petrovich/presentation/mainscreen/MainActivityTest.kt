/*
 * Drives the app from the launcher through StartActivity into MainActivity under Robolectric and
 * checks where navigation lands. StartActivity is set up first. The intent it started is then
 * taken from the application's shadow and used to build MainActivity, so MainActivity receives
 * exactly what StartActivity handed it.
 */
package ru.cynetro.petrovich.presentation.mainscreen

import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.onboarding.presentation.splash.SplashFragment
import ru.cynetro.petrovich.presentation.start.StartActivity

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theLauncherReachesMainActivityShowingTheSplash() {
        AppDevice().installPlayServices().useBackendStandIn()
        Robolectric.buildActivity(StartActivity::class.java, AppDevice.launcherIntent()).setup()
        // nextStartedActivity consumes the intent that StartActivity's setup started, so the setup
        // on the line above has to run first.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Both the nav graph's current destination and the host's primary fragment are checked, so
        // the splash is confirmed as the navigation state and as the fragment shown.
        assertEquals(R.id.navigation_splash, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SplashFragment)
    }
}
