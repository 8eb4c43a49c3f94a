/*
 * Gson body for creating a question, holding only an optional stub string.
 */
package api.model2

import com.google.gson.annotations.SerializedName

data class ApiCreateQuestionResponse(
    @SerializedName("stub") val stub: String? = null
)
