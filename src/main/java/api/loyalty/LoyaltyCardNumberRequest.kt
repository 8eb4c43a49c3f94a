/*
 * Sends a card number as card_number; Gson serializes the private field through reflection.
 */
package api.loyalty

import com.google.gson.annotations.SerializedName

class LoyaltyCardNumberRequest(@SerializedName("card_number") private val cardNumber: String)
