/*
 * Gson pair of a code and its security code; ApplyCouponsRequest sends a list of these.
 */
package checkout.request

import com.google.gson.annotations.SerializedName

class ConfirmCodeRequest(
        @SerializedName("code")
        private val code: String,
        @SerializedName("securityCode")
        private val securityCode: String
)
