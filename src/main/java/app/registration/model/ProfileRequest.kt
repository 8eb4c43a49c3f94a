/*
 * Profile request body whose fields Gson writes under snake_case names. First name, email, phone
 * and pincode all come from the constructor.
 */
package app.registration.model

import com.google.gson.annotations.SerializedName

class ProfileRequest(
    @field:SerializedName("first_name")
    private val firstName: String,
    @field:SerializedName("email")
    private val email: String,
    @field:SerializedName("phone")
    private val phone: String,
    @field:SerializedName("pincode")
    private val pinCode: String
) {

    /**
     * This is not a constructor parameter, so it holds null on every instance.
     */
    @SerializedName("last_name")
    private val lastName: String? = null
}
