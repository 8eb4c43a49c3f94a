/*
 * Produces the paged product Flow for a whole promo. Each call hands the promo id, sort and
 * filters to the view model's promo paging use case, with a new PromoDataCallback that posts the
 * promo data back into that view model.
 */
package ru.cynetro.petrovich.promos.presentation.promo

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import promos.GetPromoDataPagingUseCase
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

class PromoDataLoader(
    private val viewModel: PromoViewModel,
    private val promoId: Long,
    private val currentSort: SortLocal?,
    private val filters: Map<String, String>
) : () -> Flow<PagingData<Product>> {
    override fun invoke(): Flow<PagingData<Product>> {
        return viewModel.getPromoWithPagedProductsUseCase.createPagingData(
            GetPromoDataPagingUseCase.Params(
                promoId = promoId,
                currentSort = currentSort,
                filteringProperties = filters,
                dataCallback = PromoDataCallback(viewModel)
            )
        )
    }

}
