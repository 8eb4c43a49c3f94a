/*
 * Loads the comparison groups from the repository, hands every product from all groups to
 * UpdateProductsByWidgetsProductsUseCase, then returns the groups unchanged.
 */
package ru.cynetro.petrovich.compare.domain

import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.compare.data.model.ComparisonGroup
import ru.cynetro.petrovich.compare.data.repository.CompareRepository
import validation3.NoParams

class GetCompareProductsUseCase(
    private val compareRepository: CompareRepository,
    private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase
) : UseCaseUnary<NoParams, List<ComparisonGroup>>() {

    override suspend fun execute(params: NoParams): List<ComparisonGroup> {
        val groups = compareRepository.getCompareProducts()
        // flatMap keeps duplicates, so a product listed in two groups is passed twice.
        val products = groups.flatMap { it.products }
        // This call finishes before the return, so if it throws, the loaded groups are never
        // returned.
        updateProductsByWidgetsProductsUseCase.execute(
            UpdateProductsByWidgetsProductsUseCase.Params(products)
        )
        return groups
    }

}
