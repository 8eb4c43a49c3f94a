/*
 * Gson model holding two nullable alternative forms of a city title.
 */
package eltatra.api.model

import com.google.gson.annotations.SerializedName

data class ApiCityTitleCases(
    @SerializedName("vinitelnyj") val vinitelnyj: String?,
    @SerializedName("predlozhnyj") val predlozhnyj: String?
)
