/*
 * Drives NotificationPermissionManager under Robolectric, with notifications switched on and off
 * through the shadow NotificationManager and its state kept in the app's user-independent
 * preferences. The first test shows that onBackPressed depends on three things: the system
 * notification switch, an earlier dismiss() and its own argument. The second test switches all
 * AppNotificationChannel values and the push flag both ways and reads the stored booleans back.
 */
package app.wiring

import android.app.NotificationManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.UserIndependentPreferencesStorage
import prefs.PreferenceStorageHolder
import ru.cynetro.petrovich.onboarding.presentation.requestpermissionnotifications.AppNotificationChannel

/** When the onboarding asks for notifications, and what its answer switches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationPermissionManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow of this service is what later turns notifications off.
     */
    private val notifications = app.getSystemService(NotificationManager::class.java)
    private val manager = NotificationPermissionManager(app, PreferenceStorageHolder(UserIndependentPreferencesStorage(app)))

    @Test
    fun thePromptShowsWhileNotificationsAreOffUntilItIsDismissed() {
        // Robolectric reports notifications as enabled until setNotificationsEnabled(false) is
        // called, so here the call with false returns false.
        assertFalse(manager.onBackPressed(false))

        shadowOf(notifications).setNotificationsEnabled(false)
        assertTrue(manager.onBackPressed(false))

        // After dismiss(), false is returned again even though notifications are still off.
        manager.dismiss()
        assertFalse(manager.onBackPressed(false))
        // The argument true still gives true after dismiss().
        assertTrue(manager.onBackPressed(true))
    }

    @Test
    fun theAnswerSwitchesEveryChannelAndThePushes() {
        // This is a second storage over the same application, so the assertions read what the
        // manager persisted rather than its in-memory state.
        val stored = UserIndependentPreferencesStorage(app)

        manager.disableAllNotifications(AppNotificationChannel.values())
        manager.disablePushNotifications()
        // Each default is the opposite of the expected value, so an assertion fails if the key was
        // never written.
        assertFalse(stored.getBoolean("notification_channel_Marketapp v2", true))
        assertFalse(stored.getBoolean("push_notifications_enabled", true))

        manager.enableAllNotifications(AppNotificationChannel.values())
        manager.enablePushNotifications()
        assertTrue(stored.getBoolean("notification_channel_Marketapp v2", false))
        assertTrue(stored.getBoolean("push_notifications_enabled", false))
    }
}
