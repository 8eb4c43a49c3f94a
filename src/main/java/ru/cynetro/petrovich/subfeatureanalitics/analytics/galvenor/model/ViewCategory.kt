package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model

/**
 * DTO для представления данных о категории продукта в Galvenor
 *
 * @param productCategory Категория продукта
 */
data class ViewCategory(
    val productCategory: GalvenorCategory
)
