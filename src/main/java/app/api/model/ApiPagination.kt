package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Данные пагинации ответа API
 */
data class ApiPagination(
    @SerializedName("total") val total: Int?,
    @SerializedName("limit") private val limit: Int?,
    @SerializedName("offset") private val offset: Int?
)
