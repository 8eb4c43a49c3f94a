/*
 * Carries one nullable card-binding flag, read from either JSON key spelling. It overrides neither
 * equals nor hashCode.
 */
package app.api.model2

import com.google.gson.annotations.SerializedName

class ApiProfileSettingsPayment(
		@SerializedName(value = "is_enabled_card_binding", alternate = ["isEnabledCardBinding"]) val isEnabledCardBinding: Boolean?
)
