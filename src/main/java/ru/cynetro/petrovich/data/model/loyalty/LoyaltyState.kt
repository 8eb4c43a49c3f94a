/*
 * Loyalty states that Gson parses from JSON strings. UNSUPPORTED has no serialized name, so Gson
 * matches it only by its constant name.
 */
package ru.cynetro.petrovich.data.model.loyalty

import com.google.gson.annotations.SerializedName

enum class LoyaltyState {
	@SerializedName("club")
	CLUB,

	@SerializedName("ub")
	UB,

	@SerializedName("need_choose")
	NEED_CHOOSE,

	@SerializedName("processing")
	PROCESSING,

	@SerializedName("add_to_profile")
	ADD_TO_PROFILE,

	UNSUPPORTED
}
