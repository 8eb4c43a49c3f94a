/*
 * Launches the whole app on a Robolectric device against the local backend and checks where the
 * splash leads. A plain first start ends on the onboarding pager, and its first button moves the
 * pager forward. A returning user with notifications off lands on the notifications permission
 * page, and allowing them leads to the dashboard.
 */
package ru.cynetro.petrovich.onboarding.presentation.splash

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R

@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest {

    @Test
    fun firstStartLeavesTheSplashForTheOnboardingPager() {
        val device = AppDevice().installPlayServices().useBackendStandIn()
        val main = device.start(AppDevice.launcherIntent()) as FragmentActivity
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        assertEquals(R.id.onboardingFragment, nav.currentDestination?.id)
        val pager = main.findViewById<ViewPager2>(R.id.pager)
        assertNotNull(pager)
        // The pager holds three onboarding pages.
        assertEquals(3, pager.adapter?.itemCount)
        // The first page waits for its «Далее», which opens the second (the city) page.
        assertEquals(0, pager.currentItem)
        // Tapping by visible text moves the pager from item 0 to item 1.
        device.click("Далее")
        assertEquals(1, pager.currentItem)
    }

    /** A returning user whose notifications are off gets the notifications page; allowing them goes on to the home. */
    @Test
    fun allowedNotificationsGoOnToTheHome() {
        // returningUser(2) skips the first-start onboarding, and notificationsOff makes the
        // permission page the splash's target.
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2).notificationsOff()
        val main = device.start(AppDevice.launcherIntent()) as FragmentActivity
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.requestPermissionNotificationsOnboardingFragment, nav.currentDestination?.id)
        device.click("Включить уведомления")
        // The system permission grant follows the button tap; only then does navigation reach the
        // dashboard.
        device.allow()
        assertEquals(R.id.dashboardFragment, nav.currentDestination?.id)
    }
}
