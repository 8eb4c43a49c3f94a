/*
 * Maps the JSON loyalty type strings club and ub to constants through Gson.
 */
package ru.cynetro.petrovich.data.model.loyalty

import com.google.gson.annotations.SerializedName

enum class LoyaltyType {
	@SerializedName("club")
	CLUB,

	@SerializedName("ub")
	UB
}
