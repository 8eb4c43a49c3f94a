package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model

/**
 * DTO для представления информации о категории продукта в Galvenor
 *
 * @param ids Идентификаторы категории
 */
data class GalvenorCategory(
    val ids: ProductOrCategoryId
)
