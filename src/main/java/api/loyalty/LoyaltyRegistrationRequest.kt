/*
 * Loyalty registration body: Gson writes each private field under its snake_case key, such as
 * first_name or patronymic_name. All fields are non-null strings except subscribe, which is a
 * Boolean.
 */
package api.loyalty

import com.google.gson.annotations.SerializedName

class LoyaltyRegistrationRequest(
    @SerializedName("card_number") private val cardNumber: String,
    @SerializedName("email") private val email: String,
    @SerializedName("phone") private val phone: String,
    @SerializedName("first_name") private val firstName: String,
    @SerializedName("last_name") private val lastName: String,
    @SerializedName("patronymic_name") private val patronymicName: String,
    @SerializedName("birthday") private val birthday: String,
    @SerializedName("subscribe") private val subscribe: Boolean
)
