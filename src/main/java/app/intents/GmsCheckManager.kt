package app.intents

/** Whether Google Play services can be used on the device (GooglePlayServicesChecker answers). */
interface GmsCheckManager {
    val isAvailable: Boolean
}
