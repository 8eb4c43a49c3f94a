package ru.cynetro.petrovich.onboarding.presentation.requestpermissionnotifications

import androidx.annotation.StringRes
import ru.cynetro.petrovich.R

/** The app's notification channels, which the notification prompt turns on or off together. */
enum class AppNotificationChannel(val id: String, @StringRes val title: Int) {
    /** Marketing pushes, posted by NotificationHelper. */
    PUSH("Marketapp v2", R.string.galvenor_push_channel_name)
}
