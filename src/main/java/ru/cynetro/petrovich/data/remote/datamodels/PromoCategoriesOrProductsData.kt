/*
 * Gson model for one page of promo results: the optional promo plus categories, products, gifts
 * and filters, together with offset and total counts. The raw lists stay private and nullable, and
 * public getters replace a missing list with an empty one, so callers need no null checks on the
 * lists.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.Category
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.filter.Filter
import ru.cynetro.petrovich.data.model.promo.Promo
import ru.cynetro.petrovich.data.model.promo.PromoGift

data class PromoCategoriesOrProductsData(
    @SerializedName("promo")
    val promo: Promo?,
    @SerializedName("categories")
    private val _categories: List<Category>?,
    @SerializedName("products")
    private val _products: List<Product>?,
    @SerializedName("gifts")
    private val _gifts: List<PromoGift>?,
    @SerializedName("filters")
    private val _filters: List<Filter>?,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("total")
    val total: Int
) {
    /**
     * Computed on each access rather than stored, so a JSON null for categories yields an empty
     * list.
     */
    val categories: List<Category>
        get() = _categories.orEmpty()

    val filters: List<Filter>
        get() = _filters.orEmpty()

    val gifts: List<PromoGift>
        get() = _gifts.orEmpty()

    val products: List<Product>
        get() = _products.orEmpty()
}
