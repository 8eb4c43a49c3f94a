package ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin

import android.content.Context
import android.content.Intent
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import util.result.Result2
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** Sign-in by email or login and password from the guest profile's sign-in, against the stand-in's one user. */
@RunWith(RobolectricTestRunner::class)
class SignInByEmailOrLoginFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)

    @Test
    fun theUsersEmailAndPasswordLeadToTheUsersProfile() {
        val main = open()
        device.type("editTextEmailOrLogin", "ivan@example.com")
        device.type("editTextPassword", "petrovich1")
        device.click("buttonSignIn")

        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(200) {
            nav.currentDestination?.id == R.id.userProfileFragment && visibleTexts(main.window.decorView).contains("Иван Петров")
        })
        assertTrue(signedIn(main))
    }

    /** A guest who signs in from the estimates' link ends on his estimates. */
    @Test
    fun theSignInFromTheEstimatesLinkEndsOnTheEstimates() {
        val main = open(AppDevice.linkIntent("https://shop.example/cabinet/estimates/"))
        device.type("editTextEmailOrLogin", "ivan@example.com")
        device.type("editTextPassword", "petrovich1")
        device.click("buttonSignIn")

        assertTrue(waitFor(200) { main.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.estimatesFragment })
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val main = open()
        device.type("editTextEmailOrLogin", "79990000000")
        device.type("editTextPassword", "petrovich2")
        device.click("buttonSignIn")

        // The stand-in refuses the sign-in (its 400 body is read by the login's retry check, so the snackbar's text is the
        // generic one) and the user stays a guest on this screen.
        val screen = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .first() as SignInByEmailOrLoginFragment
        assertTrue(waitFor(100) { screen.viewModel.profileResult.value is Result2.Failure })
        assertFalse(signedIn(main))
        assertEquals(R.id.signInByEmailOrLoginFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    /** The forgotten password: the typed email goes on to the restore screen, whose request the stand-in accepts. */
    @Test
    fun theForgottenPasswordIsSentToTheUsersEmail() {
        val main = open()
        device.type("editTextEmailOrLogin", "ivan@example.com")
        device.click("buttonForgotPassword")
        device.click("statefulButton")

        assertTrue(waitFor(100) { device.windows().any { visibleTexts(it).contains("Пароль отправлен") } })
        assertEquals(R.id.restorePasswordFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    private fun open(link: Intent? = null): MainActivity {
        val main = device.start(link ?: AppDevice.launcherIntent()) as MainActivity
        if (link == null) device.click("navigation_profile")
        if (link == null) device.click("buttonSignIn")
        device.click("buttonEmail")
        assertTrue(waitFor(100) {
            main.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.signInByEmailOrLoginFragment
        })
        return main
    }

    private fun signedIn(main: MainActivity) =
        main.getSharedPreferences("pref_file", Context.MODE_PRIVATE).getBoolean("profile_is_signed_in", false)
}
