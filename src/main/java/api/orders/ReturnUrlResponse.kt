/*
 * Holds a returnUrl string parsed by Gson, null when the reply lacks it.
 */
package api.orders

import com.google.gson.annotations.SerializedName

class ReturnUrlResponse {

    @SerializedName("returnUrl")
    val returnUrl: String? = null
}
