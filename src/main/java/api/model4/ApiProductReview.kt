/*
 * Gson model of product review data: a Float rating and an Int count, both nullable.
 */
package api.model4

import com.google.gson.annotations.SerializedName

data class ApiProductReview(
    @SerializedName("rating")
    val rating: Float?,
    @SerializedName("count")
    val count: Int?
)
