/*
 * Gson model of one selector value. Flags and product code use snake_case names with camelCase
 * alternates. The flags are Boolean?, so a missing key gives null rather than false.
 */
package app.catalog.api

import com.google.gson.annotations.SerializedName

class ApiProductGroupSelectorValue(
    @SerializedName("slug")
    val slug: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("value")
    val value: String?,

    @SerializedName(value = "is_active", alternate = ["isActive"])
    val isActive: Boolean?,

    @SerializedName(value = "is_checked", alternate = ["isChecked"])
    val isChecked: Boolean?,

    @SerializedName(value = "product_code", alternate = ["productCode"])
    val productCode: String?

)
