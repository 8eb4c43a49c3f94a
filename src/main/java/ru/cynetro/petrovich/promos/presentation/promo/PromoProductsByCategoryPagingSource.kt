/*
 * Fetches pages of a promo's products in one category for a BasePagingSource list. On a server
 * error whose data names an analog promo, the same page is requested again under that id. Page 0
 * passes its whole response to dataCallback, and each page's products go through the widgets use
 * case before they are returned.
 */
package ru.cynetro.petrovich.promos.presentation.promo

import app.network.error.ErrorMapper
import app.network.error.ServerError
import app.promos.PromosApi
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource
import ru.cynetro.petrovich.promos.data.model.PromoWithProductsByCategoryData

class PromoProductsByCategoryPagingSource(
    private val promosRepository: PromosApi,
    private val promoId: Long,
    private val categoryId: Long,
    private val sort: SortLocal?,
    private val filters: Map<String, String>?,
    private val dataCallback: (PromoWithProductsByCategoryData) -> Unit,
    private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase
) : BasePagingSource<Product>() {
    /**
     * The sort is sent as its apiKey, or as null when no sort is set.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int): List<Product> {
        val data = try {
            promosRepository.getPromoWithProductsByCategory(promoId, categoryId, page, pageSize, sort?.apiKey, filters)
        } catch (e: Exception) {
            // A retry happens only for a ServerError with non-empty data. Any other error, or a
            // first ANALOG_PROMO value that is not a Number, rethrows the original exception, and
            // a failing retry is not caught here.
            ErrorMapper.toAppError(e).let { error ->
                if (error !is ServerError || error.data.orEmpty().isEmpty()) throw e
                // При ошибке сервера повторяем запрос с идентификатором аналогичной акции из данных ошибки
                (error.data?.getOrDefault(ValidatedFields.ANALOG_PROMO.fields.first(), null) as? Number)?.toLong()
                    ?.let { newPromoId ->
                        promosRepository.getPromoWithProductsByCategory(newPromoId, categoryId, page, pageSize, sort?.apiKey, filters)
                    }
            } ?: throw e
        }
        // Only page 0 reports, so this fires once per load, with the analog promo's data if the
        // retry ran.
        if (page == 0) {
            dataCallback(data)
        }

        val products = data.products
        updateProductsByWidgetsProductsUseCase.execute(UpdateProductsByWidgetsProductsUseCase.Params(products))

        return products
    }
}
