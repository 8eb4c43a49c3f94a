/*
 * Pairs a property key with its display title, read from JSON.
 */
package api.subdivision

import com.google.gson.annotations.SerializedName

data class ApiSubdivisionProperty(
    @SerializedName("property")
    val property: String,
    @SerializedName("title")
    val title: String
)
