/*
 * Gson model of a promo with its products grouped by gift, read from either products_by_gift or
 * productsByGift.
 */
package app.promos.remote

import api.promo.ApiPromo
import com.google.gson.annotations.SerializedName

data class ApiPromoWithProductsByGiftData(@SerializedName("promo") val promo: ApiPromo?,
                                          @SerializedName("products_by_gift", alternate = ["productsByGift"]) val productsByGift: List<ApiProductsByGift>? = null)
