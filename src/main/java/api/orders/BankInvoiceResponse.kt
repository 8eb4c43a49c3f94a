/*
 * Holds a bank invoice reply parsed by Gson; callers read bankInvoiceId.
 */
package api.orders

import com.google.gson.annotations.SerializedName

class BankInvoiceResponse {

    @SerializedName("returnUrl")
    private val returnUrl: String? = null

    @SerializedName("bankInvoiceId")
    val bankInvoiceId: String? = null
}
