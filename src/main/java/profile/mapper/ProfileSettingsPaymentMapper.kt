/*
 * Maps API payment settings to a Payment whose card-binding flag goes through booleanOrDefault
 * with false, so null input still gives an object.
 */
package profile.mapper

import app.api.model2.ApiProfileSettingsPayment
import app.numeric.booleanOrDefault
import app.reflect.search.Payment
import javax.inject.Inject

class ProfileSettingsPaymentMapper @Inject constructor() {
  fun toProfileSettingsPayment(profileSettingsPayment: ApiProfileSettingsPayment?) =
    Payment(
      isEnabledCardBinding = booleanOrDefault(profileSettingsPayment?.isEnabledCardBinding, false)
    )
}
