/*
 * Request body that sends a pincode under the JSON key pincode.
 */
package api.loyalty

import com.google.gson.annotations.SerializedName

data class CheckPincodeRequest(@SerializedName("pincode") private val pincode: String)
