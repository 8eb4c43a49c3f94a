/*
 * Names the kinds of estimate item as Gson reads them from JSON.
 */
package ru.cynetro.petrovich.estimatescore.data.remote.model

import com.google.gson.annotations.SerializedName

enum class ApiEstimateItemType {
    @SerializedName("stage") STAGE,
    @SerializedName("productAggregation") PRODUCT_AGGREGATION,
    @SerializedName("product") PRODUCT,
    @SerializedName("service") SERVICE,
    /**
     * Gson reads both spellings into this one constant but writes only the hyphenated value.
     */
    @SerializedName( value = "bro-product", alternate = ["broProduct"]) BRO_PRODUCT,
    @SerializedName(value = "bro-service", alternate = ["broService"])BRO_SERVICE
}
