/*
 * Request body that sends a card number under the JSON key card_number.
 */
package api.loyalty

import com.google.gson.annotations.SerializedName

data class AddLoyaltyCardRequest(@SerializedName("card_number") private val cardNumber: String)
