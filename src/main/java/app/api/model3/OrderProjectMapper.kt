package app.api.model3

import com.google.gson.annotations.SerializedName

/**
 * One widget of a batch answer: paging, the product's summary, its reviews or questions, facets.
 */
class OrderProjectMapper {
    @SerializedName("meta") val meta: ApiMeta? = null
    @SerializedName("product") val product: ApiWidgetProduct? = null
    @SerializedName("reviews") val reviews: List<Review2?>? = null
    @SerializedName("questions") val questions: List<ApiQuestion?>? = null
    @SerializedName("facets") val facets: ApiFacet? = null
}
