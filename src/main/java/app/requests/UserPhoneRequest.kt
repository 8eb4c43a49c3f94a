/*
 * Gson request body that sends one phone number under "userPhone".
 */
package app.requests

import com.google.gson.annotations.SerializedName

internal class UserPhoneRequest(

    /**
     * Номер телефона
     */
    @SerializedName("userPhone")
    private val userPhone: String

)
