/*
 * Gson model for products tied to a promo gift, holding the optional promo, the gift product, and
 * offset and total counts.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.promo.Promo
import app.numeric.orDefault

data class PromoGiftProductsData(
    @SerializedName("promo")
    val promo: Promo?,
    @SerializedName("gift")
    val gift: Product?,
    @SerializedName("products")
    private val _products: List<Product>?,
    @SerializedName("offset")
    private val _offset: Int?,
    @SerializedName("total")
    private val _total: Int?
) {
    /**
     * Offset and total fall back through orDefault when absent, and a missing products list
     * becomes empty.
     */
    val offset: Int get() = _offset.orDefault()
    val products: List<Product> get() = _products.orEmpty()
    val total: Int get() = _total.orDefault()
}
