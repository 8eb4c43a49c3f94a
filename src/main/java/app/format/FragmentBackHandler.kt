package app.format

import androidx.fragment.app.FragmentActivity
import ru.cynetro.petrovich.onboarding.presentation.requestpermissionnotifications.AppNotificationChannel

/**
 * Implement this interface when fragment needs to handle back presses.
 */
interface FragmentBackHandler {
    /**
     * @return must return true if event was handled
     */
    fun onBackPressed(fromSystem: Boolean): Boolean

    fun dismiss()

    /** The app's package, whose notification settings openNotificationSettings opens. */
    val packageRegistrar: String

    fun hasNotificationsPermission(): Boolean

    fun openNotificationSettings(packageName: String)

    fun enableAllNotifications(channels: Array<AppNotificationChannel>)

    fun disableAllNotifications(channels: Array<AppNotificationChannel>)

    fun enablePushNotifications()

    fun disablePushNotifications()

    /**
     * handles [fragment] if it is an instance of [FragmentBackHandler]
     */
    fun handleFragment(fragment: FragmentActivity?): Boolean = (fragment as? FragmentBackHandler)?.onBackPressed(false) ?: false
}
