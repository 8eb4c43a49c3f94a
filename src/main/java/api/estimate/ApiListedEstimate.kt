/*
 * Describes one estimate as shown in a list, mapped to and from JSON by Gson. Each multi-word
 * field is read from either its camelCase or its snake_case key, and is written under the
 * camelCase name. Every field is nullable, so a missing key gives null instead of a parse error.
 */
package api.estimate

import com.google.gson.annotations.SerializedName

data class ApiListedEstimate(
    @SerializedName("type") val type: String? = "estimate",
    @SerializedName("id") val id: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName(value = "groupId", alternate = ["group_id"]) val groupId: Long?,
    @SerializedName(value = "groupTitle", alternate = ["group_title"]) val groupTitle: String? = null,
    @SerializedName(
        value = "totalCount",
        alternate = ["total_count"]
    ) val totalCount: Long?,
    @SerializedName(
        value = "totalPrice",
        alternate = ["total_price"]
    ) val totalPrice: Double?,
    @SerializedName(
        value = "totalProductPrice",
        alternate = ["total_product_price"]
    ) val totalProductPrice: Double?,
    @SerializedName(
        value = "countProducts",
        alternate = ["count_products"]
    ) val countProducts: Long?,
    @SerializedName(
        value = "worksCount",
        alternate = ["works_count"]
    ) val worksCount: Long?,
    @SerializedName("created") val created: Long?,
)
