/*
 * Drives the notification permission prompt and the app's stored notification switches.
 * onBackPressed decides whether to show the prompt from the OS version, the system notification
 * state and a stored last-shown time. dismiss writes that time, so after a dismissal only a forced
 * call returns true. Per-channel and push choices go to the same preference storage.
 * openNotificationSettings sends the user to the system screen for the given package.
 */
package app.wiring

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import app.format.FragmentBackHandler
import prefs.PreferenceStorageHolder
import app.numeric.toEpochMillis
import java.time.LocalDate
import ru.cynetro.petrovich.onboarding.presentation.requestpermissionnotifications.AppNotificationChannel

class NotificationPermissionManager(
    private val context: Context,
    private val preferencesStorage: PreferenceStorageHolder
) : FragmentBackHandler {
    override fun handleFragment(activity: FragmentActivity?): Boolean {
        // Before Android 13 the POST_NOTIFICATIONS runtime permission does not exist, so no
        // rationale is shown. A null activity also gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity != null) {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)
        }
        return false
    }

    override fun dismiss() {
        // Today's date converted by toEpochMillis. onBackPressed only checks whether the key still
        // holds its 0 default, so the exact value matters only in that it is written.
        val epochMillis = LocalDate.now().toEpochMillis()
        preferencesStorage.preferenceStorage.edit()
            .putLong("last_notification_permission_show_time", epochMillis).apply()
    }

    override fun onBackPressed(force: Boolean): Boolean {
        // All three must hold: Android 13 or later, app notifications off in the system, and
        // either no dismissal stored or force set. Example: on Android 14 with notifications off
        // and dismiss called earlier, this is false unless force is true.
        val showNotifications = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !NotificationManagerCompat.from(context).areNotificationsEnabled() &&
            (preferencesStorage.preferenceStorage.preferences
                .getLong("last_notification_permission_show_time", 0) == 0L || force)

        return showNotifications
    }

    override val packageRegistrar: String
        get() = context.packageName

    /**
     * Reads the system-level switch for the whole app, not the per-channel values stored below.
     */
    override fun hasNotificationsPermission(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    override fun openNotificationSettings(packageName: String) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, which would
        // otherwise throw.
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Records each channel as switched on; the stored choice is the onboarding's answer. */
    override fun enableAllNotifications(channels: Array<AppNotificationChannel>) = setChannels(channels, true)

    override fun disableAllNotifications(channels: Array<AppNotificationChannel>) = setChannels(channels, false)

    /**
     * All channel keys, "notification_channel_" plus the channel id, are written through one
     * editor and applied together.
     */
    private fun setChannels(channels: Array<AppNotificationChannel>, enabled: Boolean) {
        val editor = preferencesStorage.preferenceStorage.edit()
        channels.forEach { channel -> editor.putBoolean("notification_channel_${channel.id}", enabled) }
        editor.apply()
    }

    override fun enablePushNotifications() = setPushEnabled(true)

    override fun disablePushNotifications() = setPushEnabled(false)

    /**
     * A single key holds the push choice, written asynchronously by apply.
     */
    private fun setPushEnabled(enabled: Boolean) {
        preferencesStorage.preferenceStorage.edit().putBoolean("push_notifications_enabled", enabled).apply()
    }
}
