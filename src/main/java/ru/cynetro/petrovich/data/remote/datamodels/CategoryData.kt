/*
 * Gson model of one page of a category: its products, the current category, filters, top filters,
 * and the paging offset and total.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.data.model.Category
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.filter.CategoryTopFilter
import ru.cynetro.petrovich.data.model.filter.Filter

data class CategoryData(
    @SerializedName("list")
    private val _list: List<Product>?,
    @SerializedName("currentCategory")
    val currentCategory: Category,
    @SerializedName("filters")
    private val _filters: List<Filter>?,
    @SerializedName("topFilters")
    private val _topFilters: List<CategoryTopFilter>?,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("total")
    val total: Int
) {
    /**
     * These getters return an empty list for any missing list, and the raw fields are private, so
     * callers read the lists only through them.
     */
    fun getFilters() = _filters ?: emptyList()

    fun getList() = _list ?: emptyList()

    fun getTopFilters() = _topFilters ?: emptyList()
}
