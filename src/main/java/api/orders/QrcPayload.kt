/*
 * payLoad accepts three key spellings: payLoad, payload and pay_load. qrcId is private.
 */
package api.orders

import com.google.gson.annotations.SerializedName

class QrcPayload {
    @SerializedName("qrcId")
    private val qrcId: String? = null

    @SerializedName(value = "payLoad", alternate = ["payload", "pay_load"])
    val payLoad: String? = null
}
