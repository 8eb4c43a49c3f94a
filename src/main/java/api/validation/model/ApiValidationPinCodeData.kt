/*
 * Pairs the validity results for a phone and a PIN code, each parsed by Gson and possibly null.
 */
package api.validation.model

import com.google.gson.annotations.SerializedName

data class ApiValidationPinCodeData(
    @SerializedName("phone")
    private val phone: ApiValidData?,
    @SerializedName("pincode")
    private val pinCode: ApiValidData?
) {

    fun getPhone() = phone

    fun getPinCode() = pinCode
}
