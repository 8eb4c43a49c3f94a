/*
 * Holds one validity flag and message parsed by Gson, which accepts either "isValid" or "is_valid"
 * as the flag's key.
 */
package api.validation.model

import com.google.gson.annotations.SerializedName

data class ApiValidData(
    @SerializedName(value = "isValid", alternate = ["is_valid"])
    private val isValid: Boolean?,
    @SerializedName(value = "message")
    private val message: String?
) {

    fun getIsValid() = isValid

    fun getMessage() = message
}
