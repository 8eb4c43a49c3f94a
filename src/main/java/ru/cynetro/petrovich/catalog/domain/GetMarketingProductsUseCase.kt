/*
 * Fetches marketing widgets for a product and section from the remote source, also passing the
 * device UUID. It then hands the products of every widget, as one flat list, to
 * UpdateProductsByWidgetsProductsUseCase, and returns the widgets as fetched.
 */
package ru.cynetro.petrovich.catalog.domain

import api2.BelleNixRemoteSource
import catalog.models.MarketingEntitiesData
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetMarketingProductsUseCase(
    private val marketingRepository: BelleNixRemoteSource,
    private val appInfoRepository: AppInfoRepository,
    private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase
) : UseCaseUnary<GetMarketingProductsUseCase.Params, List<MarketingEntitiesData>>() {

    override suspend fun execute(params: Params): List<MarketingEntitiesData> {
        val marketingEntitiesData = marketingRepository.getMarketingProducts(
            params.productCode,
            appInfoRepository.getDeviceUuid(),
            params.sectionCode
        )

        // Обновляем продукты внутри виджета
        val widgetsProducts = buildList {
            // Products are concatenated in widget order, so a product shown in two widgets appears
            // twice in the list.
            marketingEntitiesData.onEach { widgetData ->
                addAll(widgetData.products)
            }
        }
        // The update completes before the result is returned. If it throws, the fetched widgets
        // are lost to the caller.
        updateProductsByWidgetsProductsUseCase.execute(
            UpdateProductsByWidgetsProductsUseCase.Params(widgetsProducts)
        )

        return marketingEntitiesData
    }

    /**
     * Params
     * @property productCode код товара
     * @property sectionCode код секции
     */
    data class Params(
        val productCode: Long,
        val sectionCode: Long
    )
}
