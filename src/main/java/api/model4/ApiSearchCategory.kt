/*
 * Gson-mapped category result from search; every field is nullable, since any JSON key may be
 * absent.
 */
package api.model4

import com.google.gson.annotations.SerializedName

data class ApiSearchCategory(
    @SerializedName("code") val code: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("breadcrumbs") val breadcrumbs: List<String>?,
)
