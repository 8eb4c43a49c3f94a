/*
 * Maps API order settings to ProfileSettingsOrder, keeping both null input and a null
 * isCompleteOrderList as null instead of defaulting them.
 */
package profile.mapper

import app.api.model2.ApiProfileSettingsOrder
import app.numeric.booleanOrDefault
import javax.inject.Inject
import profile.model.ProfileSettingsOrder

class ProfileSettingsOrderMapper @Inject constructor() {
  fun toProfileSettingsOrder(profileSettingsOrder: ApiProfileSettingsOrder?): ProfileSettingsOrder? =
    profileSettingsOrder?.run {
      ProfileSettingsOrder(
        isCompleteOrderList = isCompleteOrderList?.let { booleanOrDefault(it, false) }
      )
    }
}
