/*
 * Fetches the comparison list from the API and turns each returned group into a ComparisonGroup,
 * using the mapper's three sub-mappers for the section, the properties and the products.
 */
package ru.cynetro.petrovich.compare.data.repository

import app.compare.network.CompareProductsApi
import ru.cynetro.petrovich.compare.data.mapper.ComparisonGroupMapper
import ru.cynetro.petrovich.compare.data.model.ComparisonGroup

class CompareRepository(
    val apiService: CompareProductsApi,
    private val comparisonGroupMapper: ComparisonGroupMapper
) {
    suspend fun getCompareProducts(): List<ComparisonGroup> {
        val response = apiService.getCompareProducts()
        // A missing groups list gives an empty result, and missing properties or products give
        // empty lists.
        val groups = response.data.groups.orEmpty()
        return groups.map { apiModel ->
            ComparisonGroup(
                comparisonGroupMapper.shortCategoryMapper.toShortCategory(apiModel.section),
                apiModel.properties.orEmpty().values.map {
                    // Only the values of the properties map are mapped; its keys are dropped.
                    comparisonGroupMapper.productPropertyMapper.map(it)
                },
                apiModel.products.orEmpty().map {
                    comparisonGroupMapper.productMapper.map(it)
                })
        }
    }
}
