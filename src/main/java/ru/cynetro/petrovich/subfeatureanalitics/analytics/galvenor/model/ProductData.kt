package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model

/**
 * DTO для представления данных о продукте в Galvenor
 *
 * @param product Продукт
 */
data class ProductData(
    val product: GalvenorProduct
)
