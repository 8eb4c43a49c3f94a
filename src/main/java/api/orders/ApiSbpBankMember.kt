package api.orders

import com.google.gson.annotations.SerializedName

/** A bank of the fast payment system as the backend lists it; absent keys stay null. */
class ApiSbpBankMember {

    @SerializedName("bankName")
    val bankName: String? = null

    @SerializedName("logoURL")
    val logoUrl: String? = null

    @SerializedName("schema")
    val schema: String? = null

    @SerializedName("package_name")
    val packageName: String? = null
}
