/*
 * Request body with a nullable amount, which Gson serializes under "amount".
 */
package app.requests

import com.google.gson.annotations.SerializedName

class AmountRequest(

    @SerializedName("amount")
    private val amount: Double?

)
