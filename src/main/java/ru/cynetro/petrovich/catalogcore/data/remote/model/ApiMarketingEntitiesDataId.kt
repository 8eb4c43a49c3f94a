/*
 * Maps marketing entity identifiers from JSON to constants by their serialized names, which Gson
 * matches exactly, including case.
 */
package ru.cynetro.petrovich.catalogcore.data.remote.model

import com.google.gson.annotations.SerializedName

enum class ApiMarketingEntitiesDataId{
    @SerializedName("burn")
    BURN,
    @SerializedName("novelty")
    NOVELTY,
    @SerializedName("recommendationstop")
    RECOMMENDATIONS_TOP,
    @SerializedName("personalrecommendations")
    PERSONAL_RECOMMENDATIONS,
    @SerializedName("recommendationsprosmotr")
    RECOMMENDATIONS_PROSMOTR,
    /**
     * These two names are matched in camel case, unlike the all-lowercase names above.
     */
    @SerializedName("CategoryRecommendations")
    CATEGORY_RECOMMENDATIONS,
    @SerializedName("RecommendedProduct")
    RECOMMENDED_PRODUCT,
}
