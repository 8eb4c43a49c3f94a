/*
 * Groups nullable order settings with a required Payment for a profile.
 */
package profile.model

import app.reflect.search.Payment

data class ProfileSettings(
    val order: ProfileSettingsOrder?,
    val payment: Payment
)
