/*
 * Builds ProfileSettings from API settings by handing the order and payment parts to their own
 * mappers.
 */
package profile.mapper

import app.api.model2.ApiProfileSettings
import javax.inject.Inject
import profile.model.ProfileSettings

class ProfileSettingsMapper @Inject constructor(
  private val profileSettingsOrderMapper: ProfileSettingsOrderMapper,
  private val profileSettingsPaymentMapper: ProfileSettingsPaymentMapper
) {
  /**
   * Null input gives null. A null order part stays null, while payment always yields a Payment,
   * even from null.
   */
  fun toProfileSettings(profileSettings: ApiProfileSettings?) = profileSettings?.run {
    ProfileSettings(
      order = profileSettings.order?.run(profileSettingsOrderMapper::toProfileSettingsOrder),
      payment = profileSettingsPaymentMapper.toProfileSettingsPayment(profileSettings.payment)
    )
  }
}
