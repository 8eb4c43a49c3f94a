package ru.cynetro.petrovich.compare.data.mapper

import app.product.mapping.ProductMapper
import app.product.mapping.ProductPropertyMapper
import app.product.mapping.ShortCategoryMapper

/** The mappers that turn one compared group's section, properties and products into the app's models. */
class ComparisonGroupMapper(
    val shortCategoryMapper: ShortCategoryMapper,
    val productPropertyMapper: ProductPropertyMapper,
    val productMapper: ProductMapper
)
