/*
 * Describes the user tied to an order: whether they are its owner, their phone and their card
 * number. Every field is nullable.
 */
package api.orders

import com.google.gson.annotations.SerializedName

data class ApiOrderUser(
        @SerializedName(value = "isOwner", alternate = ["is_owner"]) var isOwner: Boolean? = null,
        @SerializedName(value = "userPhone", alternate = ["user_phone"]) var userPhone: String? = null,
        @SerializedName(value = "cardNumber", alternate = ["card_number"]) var cardNumber: String? = null
)
