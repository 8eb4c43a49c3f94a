/*
 * Gson model of a city. titleCases is read from either title_cases or titleCases.
 */
package eltatra.api.model

import com.google.gson.annotations.SerializedName

data class ApiCity(
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("title_cases", alternate = ["titleCases"]) val titleCases: ApiCityTitleCases?
)
