/*
 * Request body that sends the chosen ApiLoyaltyType under the JSON key chosen_loyalty.
 */
package api.loyalty

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.loyalty.data.remote.model.ApiLoyaltyType

data class ChooseLoyaltyRequest(@SerializedName("chosen_loyalty") private val chosenLoyalty: ApiLoyaltyType)
