package promos

import androidx.paging.PagingData
import paging.PagingUseCase
import app.promos.PromosApi
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import ru.cynetro.petrovich.promos.data.model.PromoData
import ru.cynetro.petrovich.promos.presentation.promo.PromoProductsPagingSource

class GetPromoDataPagingUseCase constructor(
    private val promosRepository: PromosApi,
    private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase
) : PagingUseCase<GetPromoDataPagingUseCase.Params, PagingData<PromoData>>(0) {

    /**
     * Each call wraps a new PromoProductsPagingSource around these params, so a changed sort,
     * filter or onlyProducts needs a new call. The load size is fixed at 40.
     */
    override fun createPagingData(params: Params) =
        PagerFactory.createPager(
            PromoProductsPagingSource(
                promosRepository = promosRepository,
                promoId = params.promoId,
                onlyProducts = params.onlyProducts,
                currentSort = params.currentSort,
                filteringProperties = params.filteringProperties,
                updateProductsByWidgetsProductsUseCase = updateProductsByWidgetsProductsUseCase,
                dataCallback = params.dataCallback
            ),
            defaultPagingLoadSize = 40
        ).pagingData

    /**
     * Only onlyProducts has a default (null). currentSort and filteringProperties must be given
     * explicitly, even when null.
     */
    data class Params(
        val promoId: Long,
        val onlyProducts: Boolean? = null,
        val currentSort: SortLocal?,
        val filteringProperties: Map<String, String>?,
        val dataCallback: (promoWithProducts: PromoData) -> Unit
    )

}
