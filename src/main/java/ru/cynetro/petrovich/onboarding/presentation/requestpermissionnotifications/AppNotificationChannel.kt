package ru.cynetro.petrovich.onboarding.presentation.requestpermissionnotifications

/** The app's notification channels, which the notification prompt turns on or off together. */
enum class AppNotificationChannel(val id: String) {
    /** Marketing pushes, posted by NotificationHelper. */
    PUSH("Marketapp v2")
}
