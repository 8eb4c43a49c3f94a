/*
 * Builds the paged product Flow for one category of a promo by passing the stored promo, category,
 * sort and filters to the view model's category paging use case.
 */
package ru.cynetro.petrovich.promos.presentation.promo

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import promos.GetPromoProductsByCategoryPagingUseCase
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

class PromoByCategoryDataLoader(
    private val viewModel: PromoViewModel,
    private val promoId: Long,
    private val categoryId: Long,
    private val currentSort: SortLocal?,
    private val filters: Map<String, String>
) : () -> Flow<PagingData<Product>> {
    override fun invoke(): Flow<PagingData<Product>> {
        // The categoryId field goes in as categoryCode, and a new PromoByCategoryDataCallback lets
        // the use case post the category's promo data back to the same view model.
        return viewModel.getPromoWithPagedProductsByCategoryUseCase.createPagingData(
            GetPromoProductsByCategoryPagingUseCase.Params(
                promoId = promoId,
                categoryCode = categoryId,
                currentSort = currentSort,
                filteringProperties = filters,
                dataCallback = PromoByCategoryDataCallback(viewModel)
            )
        )
    }

}
