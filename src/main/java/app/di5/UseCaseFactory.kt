/*
 * Builds, on each get call, one of thirty kinds of object from a single upstream provider, chosen
 * by the integer selector fixed at construction. Each branch calls dependencies.get once and casts
 * the result to the type that branch's constructor takes. Selectors 0 to 28 each name one type,
 * and any other value builds RequestCallUseCase2.
 */
package app.di5

import app.delivery.mapper.CheckoutServiceTypeMapping
import app.di.factory2.CartRepository
import app.di.factory2.CheckoutDataSource
import app.di3.CallIntervalsUseCase
import app.catalog.ui.ScreenSizeHolder
import app.cart.checkout.CheckoutLiftingProductAdapter
import app.cart.mapping2.ProductsMapperFactory
import app.cart.mapping2.ProductsMapperHolder
import app.cart.mapping2.SmallCartProductUnitMapper
import app.cart.mapping2.SmallCartProductUnitWordFormsMapper
import app.context2.ContextHolder
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import app.intents.IntentFactory
import app.location.LocationSource
import app.mediaviewer.nav.IntentNavigator
import app.product.mapping.FilterMapper
import app.product.mapping.FilterValueMapper
import app.product.mapping.ProductDeliveryHolder
import app.product.mapping.ProductDeliveryMapper
import app.product.mapping.ProductFastLinkMapper
import app.product.mapping.ProductPropertyMapper
import app.product.mapping.ProductPropertyValueMapper
import app.product.mapping.ProductRemainsWarehouseMapper
import app.product.mapping.BelleNixToStockMapper
import app.product.mapping.SearchProductMapper
import app.product.mapping.SearchProductPriceMapper
import app.rateapp.RateAppDestinations
import app.usecase.params.CalculatorDeliveryUseCase
import auth.profile.ProfileAuthService
import catalog.product.TordeTecFactory
import catalog.usecase.BrandCatalogUseCase
import catalog.usecase.EstimatesPagingUseCase
import catalog.usecase.UploadPhotoUseCase
import chat.calls.RequestCallRepository
import chat.usecases.RequestCallUseCase2
import common.mapper.ColorParser
import estimates.di.EstimatesRepository
import javax.inject.Provider as c_2
import javax.inject.Provider as a_2
import schedule.ServiceTypeMapping
import ru.cynetro.petrovich.auth.domain.RestorePasswordUseCase
import ru.cynetro.petrovich.calculator.data.repository.CalculatorDeliveryRepository
import ru.cynetro.petrovich.cart.domain.ChangeProductsSelectionUseCase
import ru.cynetro.petrovich.cart.domain.cart.GetMarketTypeUseCase
import ru.cynetro.petrovich.cart.domain.checkout.GetZalmeRoVariantsUseCase
import ru.cynetro.petrovich.cartcore.domain.CartRelocateUseCase
import ru.cynetro.petrovich.cartcore.domain.UpdateProductInCartUseCase
import ru.cynetro.petrovich.catalog.domain.CreateQuestionUseCase
import ru.cynetro.petrovich.catalog.domain.GetPickupSubdivisionsUseCase
import ru.cynetro.petrovich.catalog.domain.GetSectionUserSettingsUseCase
import ru.cynetro.petrovich.catalog.domain.GetUserSettingsUseCase
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper
import resources.ResourceHolder
import resources.ResourceProvider
import api2.BrandCatalogRemoteSource
import api2.FileUploadRemoteSource
import api2.QuestionsRepository
import api2.SubdivisionsRemoteSource

/**
 * dependencies must yield a different type for each selector. Several selectors expect the same
 * type: 3, 12 and 13 take CartRepository, and 8, 21 and 22 take IntentFactory. A provider for one
 * of those types can therefore back any selector in its group, while a wrong pairing fails only at
 * get time with ClassCastException.
 */
class UseCaseFactory(
    private val dependencies: a_2<*>,
    private val selector: Int
): c_2<Any> {

    /**
     * Each call constructs a new object and caches nothing here; whether the injected dependency
     * is shared between results depends on the provider passed in.
     */
    override fun get(): Any {
        // There is no range check, so a negative selector or one above 28 builds
        // RequestCallUseCase2 instead of failing.
        when (selector) {
            0 -> {
                return RestorePasswordUseCase(dependencies.get() as ProfileAuthService)
            }
            1 -> {
                return ServiceTypeMapping(dependencies.get() as CheckoutServiceTypeMapping)
            }
            2 -> {
                return CalculatorDeliveryUseCase(dependencies.get() as CalculatorDeliveryRepository)
            }
            3 -> {
                return ChangeProductsSelectionUseCase(dependencies.get() as CartRepository)
            }
            4 -> {
                return GetMarketTypeUseCase(dependencies.get() as ContextHolder)
            }
            5 -> {
                return CallIntervalsUseCase(dependencies.get() as CheckoutDataSource)
            }
            6 -> {
                return GetZalmeRoVariantsUseCase(dependencies.get() as LocationSource)
            }
            7 -> {
                return ResourceHolder(dependencies.get() as ResourceProvider)
            }
            8 -> {
                return RateAppDestinations(dependencies.get() as IntentFactory)
            }
            9 -> {
                val diffUtilItemCallbackFactory = dependencies.get() as DiffUtilItemCallbackFactory
                // Selector 9 passes the adapter a new ItemDiffCallback created on this call, so
                // each adapter gets its own callback instance.
                return CheckoutLiftingProductAdapter(ItemDiffCallback())
            }
            10 -> {
                return ProductsMapperHolder(dependencies.get() as ProductsMapperFactory)
            }
            11 -> {
                return SmallCartProductUnitMapper(dependencies.get() as SmallCartProductUnitWordFormsMapper)
            }
            12 -> {
                return CartRelocateUseCase(dependencies.get() as CartRepository)
            }
            13 -> {
                return UpdateProductInCartUseCase(dependencies.get() as CartRepository)
            }
            14 -> {
                return CreateQuestionUseCase(dependencies.get() as QuestionsRepository)
            }
            15 -> {
                return EstimatesPagingUseCase(dependencies.get() as EstimatesRepository)
            }
            16 -> {
                return GetPickupSubdivisionsUseCase(dependencies.get() as SubdivisionsRemoteSource)
            }
            17 -> {
                return BrandCatalogUseCase(dependencies.get() as BrandCatalogRemoteSource)
            }
            18 -> {
                // Selector 18 wraps another use case rather than a repository or remote source, so
                // its dependency is itself a use case.
                return GetSectionUserSettingsUseCase(dependencies.get() as GetUserSettingsUseCase)
            }
            19 -> {
                return UploadPhotoUseCase(dependencies.get() as FileUploadRemoteSource)
            }
            20 -> {
                return ScreenSizeHolder(dependencies.get() as ScreenSizeHelper)
            }
            21 -> {
                return IntentNavigator(dependencies.get() as IntentFactory)
            }
            22 -> {
                return TordeTecFactory(dependencies.get() as IntentFactory)
            }
            23 -> {
                // Selectors 23 to 28 each build a product or filter mapper around a single
                // sub-mapper or parser; for example, 28 wraps SearchProductPriceMapper in
                // SearchProductMapper.
                return FilterValueMapper(dependencies.get() as ColorParser)
            }
            24 -> {
                return ProductDeliveryHolder(dependencies.get() as ProductDeliveryMapper)
            }
            25 -> {
                return ProductFastLinkMapper(dependencies.get() as FilterMapper)
            }
            26 -> {
                return ProductPropertyMapper(dependencies.get() as ProductPropertyValueMapper)
            }
            27 -> {
                return BelleNixToStockMapper(dependencies.get() as ProductRemainsWarehouseMapper)
            }
            28 -> {
                return SearchProductMapper(dependencies.get() as SearchProductPriceMapper)
            }
            else -> {
                // This default branch expects dependencies to yield a RequestCallRepository; with
                // any other type the cast throws ClassCastException.
                return RequestCallUseCase2(dependencies.get() as RequestCallRepository)
            }
        }
    }
}
