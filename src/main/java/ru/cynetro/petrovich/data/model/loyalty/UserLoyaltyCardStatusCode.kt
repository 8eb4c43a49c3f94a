/*
 * Maps the server's card status strings to constants. UserLoyaltyCard parcels them by constant
 * name.
 */
package ru.cynetro.petrovich.data.model.loyalty

import com.google.gson.annotations.SerializedName

enum class UserLoyaltyCardStatusCode {
	@SerializedName("spec")
	SPEC,

	@SerializedName("master")
	MASTER,

	@SerializedName("profi")
	PROFI,

	@SerializedName("ekspert")
	EXPERT,

	@SerializedName("super-ekspert")
	SUPER_EXPERT
}
