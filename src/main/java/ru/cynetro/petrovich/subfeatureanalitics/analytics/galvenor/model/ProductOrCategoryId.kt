package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model

/**
 * DTO для представления ID продукта или категории в Galvenor
 *
 * @param petrovichru ID продукта или категории
 */
data class ProductOrCategoryId(
    val petrovichru: String
)
