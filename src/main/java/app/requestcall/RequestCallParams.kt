/*
 * Gson body with a required phone. firstName is written under the key name, and default Gson
 * leaves out null fields.
 */
package app.requestcall

import com.google.gson.annotations.SerializedName

data class RequestCallParams(
        @SerializedName("phone") val phone: String,
        @SerializedName("name") val firstName: String?,
        @SerializedName("interval") val interval: String?)
