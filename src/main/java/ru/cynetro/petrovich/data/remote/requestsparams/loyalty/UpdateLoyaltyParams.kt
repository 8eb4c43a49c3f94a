/*
 * Gson request body that sends the chosen loyalty type under the key "chosenLoyalty".
 */
package ru.cynetro.petrovich.data.remote.requestsparams.loyalty

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.loyalty.LoyaltyType

data class UpdateLoyaltyParams(
    @SerializedName("chosenLoyalty") val chosenLoyalty: LoyaltyType
)
