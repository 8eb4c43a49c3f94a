/*
 * Gson model for one filter option; seoLink and isActive each accept a camelCase or snake_case
 * JSON key.
 */
package api.model3

import com.google.gson.annotations.SerializedName

data class ApiFilterValue(
    @SerializedName("key")
    val key: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName(value = "seoLink", alternate = ["seo_link"])
    val seoLink: String? = null,
    @SerializedName("placeholder")
    val placeholder: String?,
    @SerializedName(value = "isActive", alternate = ["is_active"])
    val isActive: Boolean?,
    @SerializedName("checked")
    val checked: Boolean?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("qty")
    val qty: Int?,
    @SerializedName("hex")
    val color: String? = null
)
