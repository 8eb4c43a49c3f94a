package loyalty.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null, and expirationDate is read from the expired key as a Long.
 */
data class ApiUbActiveCoupon(
    @SerializedName("id")
    val id: String,
    @SerializedName(value = "typeId", alternate = arrayOf("type_id"))
    val typeId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("desc")
    val description: String?,
    @SerializedName("expired")
    val expirationDate: Long?
)
