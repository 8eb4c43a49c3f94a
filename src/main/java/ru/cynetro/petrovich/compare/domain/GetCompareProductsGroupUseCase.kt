/*
 * Reloads the whole comparison list on every call and returns the group whose category code
 * matches the requested category.
 */
package ru.cynetro.petrovich.compare.domain

import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.compare.data.model.ComparisonGroup
import validation3.NoParams

class GetCompareProductsGroupUseCase(private val getCompareProductsUseCase: GetCompareProductsUseCase) :
    UseCaseUnary<GetCompareProductsGroupUseCase.CategoryInput, ComparisonGroup>() {

    override suspend fun execute(params: CategoryInput): ComparisonGroup {

        // If no group matches, an empty group for the requested category is returned, so callers
        // never get null; with duplicate codes the first match wins.
        return getCompareProductsUseCase.execute(NoParams)
            .firstOrNull { it.category.code == params.category.code }
            ?: ComparisonGroup(
                params.category,
                emptyList(),
                emptyList()
            )
    }

    class CategoryInput(val category: ShortCategory)
}
