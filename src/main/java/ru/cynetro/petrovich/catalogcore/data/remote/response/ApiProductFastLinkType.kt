/*
 * Maps fast link type strings to constants; BRAND_SECTION also accepts camelCase brandSection on
 * input.
 */
package ru.cynetro.petrovich.catalogcore.data.remote.response

import com.google.gson.annotations.SerializedName

enum class ApiProductFastLinkType {
    @SerializedName("section")
    SECTION,
    @SerializedName("brand")
    BRAND,
    @SerializedName("brand_section", alternate = ["brandSection"])
    BRAND_SECTION
}
