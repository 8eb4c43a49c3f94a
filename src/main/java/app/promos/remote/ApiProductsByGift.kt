/*
 * Gson model of one gift in a promo: the gift product, the products that come with it, and their
 * pagination.
 */
package app.promos.remote

import app.api.model.ApiPagination
import api.model4.ApiProduct
import com.google.gson.annotations.SerializedName

/**
 * The gift product is read from either gift_product or giftProduct, and any key missing from the
 * JSON stays null.
 */
data class ApiProductsByGift(@SerializedName("pagination") val pagination: ApiPagination?,
                             @SerializedName("gift_product", alternate = ["giftProduct"]) val giftProduct: ApiProduct?,
                             @SerializedName("products") val products: List<ApiProduct>?)
