package app.wiring

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import app.format.FragmentBackHandler
import prefs.PreferenceStorageHolder
import app.numeric.toEpochMillis
import java.time.LocalDate

class NotificationPermissionManager(
    private val context: Context,
    private val preferencesStorage: PreferenceStorageHolder
) : FragmentBackHandler {
    override fun handleFragment(activity: FragmentActivity?): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); older
        // versions and a null activity return false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity != null) {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)
        }
        return false
    }

    override fun dismiss() {
        // Any nonzero stored value marks the prompt as already dismissed.
        val epochMillis = LocalDate.now().toEpochMillis()
        preferencesStorage.preferenceStorage.edit()
            .putLong("last_notification_permission_show_time", epochMillis).apply()
    }

    override fun onBackPressed(force: Boolean): Boolean {
        // True only on Android 13+ with notifications off, and either never dismissed (stored time
        // still 0) or force set.
        val showNotifications = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !NotificationManagerCompat.from(context).areNotificationsEnabled() &&
            (preferencesStorage.preferenceStorage.preferences
                .getLong("last_notification_permission_show_time", 0) == 0L || force)

        return showNotifications
    }

}
