package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model

/**
 * DTO для представления информации о продукте в Galvenor
 *
 * @param ids Идентификаторы продукта
 * @param price Цена продукта
 */
data class GalvenorProduct(
    val ids: ProductOrCategoryId,
    val price: String? = null,
)
