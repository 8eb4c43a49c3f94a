/*
 * Captions for ascending and descending order, defaulting to cheap-first and expensive-first.
 */
package api.model4

import com.google.gson.annotations.SerializedName

data class ApiSortDirectionTitle(
    @SerializedName("asc") val asc: String? = "Сначала дешевые",
    @SerializedName("desc") val desc: String? = "Сначала дорогие",
)
