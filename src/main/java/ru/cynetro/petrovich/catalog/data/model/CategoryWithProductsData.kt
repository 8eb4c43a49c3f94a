/*
 * Holds one catalog category page: its products, sort options, total count, the current category,
 * full and top filters, and promos.
 */
package ru.cynetro.petrovich.catalog.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.cynetro.petrovich.catalogcore.data.model.Category
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.TopFilter
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commoncore.data.model.Promo

/**
 * Parcelize generates the Parcelable code, so every property type must itself be parcelable for
 * the object to be put in a Bundle or Intent.
 */
@Parcelize
data class CategoryWithProductsData(
    val products: List<Product>,
    val sort: List<SortLocal>,
    val total: Int,
    val currentCategory: Category,
    val filters: List<Filter>,
    val topFilters: List<TopFilter>,
    val promos: List<Promo>
) : Parcelable
