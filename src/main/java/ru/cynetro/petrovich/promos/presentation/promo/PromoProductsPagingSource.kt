/*
 * Fetches pages of a promo's products for a BasePagingSource list, optionally limited by
 * availability. A server error that carries an analog promo id in its data leads to one retry
 * under that id. Gift products from productsByGift go to the widgets use case together with the
 * page's products, but only the page's products are returned.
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
import ru.cynetro.petrovich.promos.data.model.PromoData

class PromoProductsPagingSource(
    private val promosRepository: PromosApi,
    private val promoId: Long,
    private val isAvailable: Boolean?,
    private val sort: SortLocal?,
    private val filters: Map<String, String>?,
    private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase,
    private val dataCallback: (PromoData) -> Unit
) : BasePagingSource<Product>() {

    override suspend fun fetchPage(page: Int, pageSize: Int): List<Product> {
        val data = try {
            promosRepository.getPromo(promoId, isAvailable, page, pageSize, sort?.apiKey, filters)
        } catch (e: Exception) {
            // Same rule as the category source: other errors, empty data or a non-Number analog id
            // rethrow the original exception.
            ErrorMapper.toAppError(e).let { error ->
                if (error !is ServerError || error.data.orEmpty().isEmpty()) throw e
                // При ошибке сервера повторяем запрос с идентификатором аналогичной акции из данных ошибки
                (error.data?.getOrDefault(ValidatedFields.ANALOG_PROMO.fields.first(), null) as? Number)?.toLong()
                    ?.let { newPromoId ->
                        promosRepository.getPromo(newPromoId, isAvailable, page, pageSize, sort?.apiKey, filters)
                    }
            } ?: throw e
        }
        val products = data.products

        // Flattens every gift group, so groups of 2 and 3 products give 5. These are placed ahead
        // of the page's products in the use case params.
        val giftsProducts = buildList {
            data.productsByGift.forEach { addAll(it.products) }
        }

        updateProductsByWidgetsProductsUseCase.execute(UpdateProductsByWidgetsProductsUseCase.Params(giftsProducts + products))

        // Only page 0 reports the full PromoData, and it does so after the use case has run.
        if (page == 0) {
            dataCallback(data)
        }

        return products
    }
}
