/*
 * Checks how StartActivity routes each launch intent. A launcher intent forwards to MainActivity
 * with no open-source extra, and a link intent forwards a parsed AppOpenSource. Without Play
 * Services the activity starts nothing and shows a dialog, and that dialog's positive button
 * finishes it. Each test reads the started intent from the application's shadow.
 * ShadowGoogleApiAvailability is installed for the whole class, and only the third test skips
 * installPlayServices.
 */
package ru.cynetro.petrovich.presentation.start

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.ShadowGoogleApiAvailability
import ru.cynetro.petrovich.deeplinksandpush.model.AppOpenSource
import ru.cynetro.petrovich.deeplinksandpush.model.UrlType

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class])
class StartActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launcherOpensMainActivityAndLeavesTheStart() {
        AppDevice().installPlayServices()
        val start = Robolectric.buildActivity(StartActivity::class.java, AppDevice.launcherIntent()).setup().get()

        val next = shadowOf(app).nextStartedActivity
        assertEquals("ru.cynetro.petrovich.presentation.mainscreen.MainActivity", next.component?.className)
        // A plain launch carries no open-source extra; the safe call also lets an intent with no
        // extras at all pass.
        assertNull(next.extras?.get("extra_app_open_source"))
        assertTrue(start.isFinishing)
    }

    @Test
    fun linkIsHandedToMainActivityAsItsOpenSource() {
        AppDevice().installPlayServices()
        // The link's path segment 12345 is expected to come back as UrlType.Product(12345) in the
        // extra read below.
        Robolectric.buildActivity(StartActivity::class.java, AppDevice.linkIntent("https://shop.example/product/12345/")).setup()

        // The older untyped getParcelableExtra overload is deprecated, so its warning is
        // suppressed here.
        @Suppress("DEPRECATION")
        val source = shadowOf(app).nextStartedActivity.getParcelableExtra<AppOpenSource>("extra_app_open_source")
        assertEquals(UrlType.Product(12345), source?.urlType)
    }

    @Test
    fun withoutPlayServicesTheStartStopsAtItsDialog() {
        val start = Robolectric.buildActivity(StartActivity::class.java, AppDevice.launcherIntent()).setup().get()

        // Without installPlayServices nothing is started; the dialog appears instead of the
        // forward to MainActivity.
        assertNull(shadowOf(app).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The looper is idled after the click so the dialog's action has run before isFinishing is
        // read.
        AppDevice.idle()
        assertTrue(start.isFinishing)
    }
}
