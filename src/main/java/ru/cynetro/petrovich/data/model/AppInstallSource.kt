/*
 * Pairs four install sources with fixed strings exposed through value.
 */
package ru.cynetro.petrovich.data.model

enum class AppInstallSource(val value: String) {
  APP_GALLERY("AppGallery"),
  GOOGLE_PLAY("GooglePlay"),
  APK("apk"),
  UNKNOWN("Unknown"),
}
