/*
 * Provides one object per get() call, picked by the fixed caseId. Each case pulls a single
 * dependency from factoryProvider, casts it to what that object's constructor takes, and returns a
 * new instance, so nothing is cached. Several cases share a dependency type, such as
 * ResourceRepository for cases 3, 10 and 18 and PreferencesRepository for 5 and 22, so one kind of
 * wrapped provider can feed more than one caseId. The wrapped provider must return the type its
 * case expects, or the cast throws ClassCastException.
 */
package app.usecase.params

import android.content.Context

import app.cart.navigation.CartDialogFactoryImpl
import app.di3.CartUseCase
import cartsource.CartSource
import catalogdomain.CatalogUseCase
import catalogrepository.CatalogRepository
import catalogrepository.CategoryRepository
import catalogrepository.ProductRepository
import catalogrepository.SearchRepository
import catalogsource.CatalogSource
import catalogsource.ColorSource
import catalogusecases.AddToEstimateUseCase
import catalogusecases.CatalogItemsUseCase
import catalogusecases.EstimatesUseCase
import catalogusecases.ProductUseCase
import app.cart.mapping2.CheckoutServiceMapper
import app.cart.mapping2.DeliveryServicesMapper
import app.cart.mapping2.LimitsMapperHolder
import app.cart.mapping2.ProductsMapperHolder
import providers.items.ColorSelectorMapper
import destinations.DestinationsRepository
import navigation.DestinationsViewModel
import estimates.EstimateRepository
import filters.FilterRepository
import instructions.InstructionClickListener
import app.loyalty.LoyaltyRepository
import preferencedomain.PreferencesUseCase
import preferences.PreferencesRepository
import productdetails.DetailsRepository
import productdetails.DetailsUseCase
import productmappers.GiftMapper
import app.product.mapping.ProductDeliveryMapper
import app.product.mapping.ProductDeliveryTypeMapper
import app.product.mapping.ProductGiftMapper
import app.product.mapping.SearchSuggestionMapper
import app.product.mapping.SearchSuggestionTypeMapper
import resourceformat.ResourceFormatter
import resources.ResourceRepository
import resourcetext.ResourceTextUseCase
import storedomain.StoreUseCase
import storesource.StoreRepository
import validation.FieldValidator

import ru.cynetro.petrovich.calculator.data.repository.CalculatorDeliveryRepository
import ru.cynetro.petrovich.calculator.domain.GetDeliveryMapPriceInfoUseCase
import ru.cynetro.petrovich.cart.domain.GetPaymentActionsAmountUseCase
import ru.cynetro.petrovich.cart.domain.cart.GetCartLoyaltyUseCase
import ru.cynetro.petrovich.catalog.domain.CategoryUseCase
import ru.cynetro.petrovich.catalog.domain.GetInstructionByteArrayUseCase
import ru.cynetro.petrovich.catalog.domain.GetSearchSuggestionsUseCase
import ru.cynetro.petrovich.catalog.presentation.instructions.list.ProductInstructionsAdapter
import ru.cynetro.petrovich.catalog.presentation.product.addtoestimate.AddToEstimateViewModel
import ru.cynetro.petrovich.catalogcore.data.repository.UserSettingsRepository
import ru.cynetro.petrovich.catalogcore.domain.SaveUserProductSortSettingsUseCase
import ru.cynetro.petrovich.catalogcore.managers.FilterPropertiesHelper
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository

/**
 * factoryProvider is star-projected, so each result of its get() needs an explicit cast; caseId is
 * a val and never changes for the instance.
 */
class UseCaseFactory(
    val factoryProvider : javax.inject.Provider<*>,
    val caseId:Int,
)  : javax.inject.Provider<Any> {
    /**
     * Inside with, a bare get() resolves to factoryProvider.get() rather than to this method, so
     * the calls below do not recurse.
     */
    override fun get(): Any =
        with(factoryProvider) {
            // Cases 0 to 27 are matched exactly; any other value, such as 28 or -1, falls through
            // to FilterPropertiesHelper.
            when (caseId) {
                // Uses the same CalculatorDeliveryRepository type that CalculatorDeliveryUseCase
                // wraps.
                0 -> GetDeliveryMapPriceInfoUseCase(get() as CalculatorDeliveryRepository)
                1 -> GetPaymentActionsAmountUseCase(get() as PaymentRepository)
                2 -> GetCartLoyaltyUseCase(get() as LoyaltyRepository)
                // The only case with fixed extra arguments: the INN field and true.
                3 -> FieldValidator(ValidatedFields.INN, get() as ResourceRepository, true)
                4 -> CartUseCase(get() as CartSource)
                5 -> CartDialogFactoryImpl(get() as PreferencesRepository)
                6 -> DeliveryServicesMapper(get() as CheckoutServiceMapper)
                7 -> LimitsMapperHolder(get() as ProductsMapperHolder)
                8 -> CatalogUseCase(get() as CatalogSource)
                9 -> DetailsUseCase(get() as DetailsRepository)
                10 -> ResourceTextUseCase(get() as ResourceRepository)
                11 -> StoreUseCase(get() as StoreRepository)
                12 -> CatalogItemsUseCase(get() as CatalogRepository)
                // The dependency here is an Android Context, so the wrapped provider for case 13
                // must supply one.
                13 -> GetInstructionByteArrayUseCase(get() as Context)
                14 -> CategoryUseCase(get() as CategoryRepository)
                15 -> EstimatesUseCase(get() as EstimateRepository)
                16 -> ProductUseCase(get() as ProductRepository)
                17 -> GetSearchSuggestionsUseCase(get() as SearchRepository)
                18 -> ResourceFormatter(get() as ResourceRepository)
                // Cases 19 and 21 build view models and case 20 an adapter, so this factory is not
                // limited to use cases.
                19 -> DestinationsViewModel(get() as DestinationsRepository)
                20 -> ProductInstructionsAdapter(get() as InstructionClickListener)
                21 -> AddToEstimateViewModel(get() as AddToEstimateUseCase)
                22 -> PreferencesUseCase(get() as PreferencesRepository)
                23 -> ProductDeliveryMapper(get() as ProductDeliveryTypeMapper)
                24 -> ProductGiftMapper(get() as GiftMapper)
                25 -> SearchSuggestionMapper(get() as SearchSuggestionTypeMapper)
                26 -> ColorSelectorMapper(get() as ColorSource)
                27 -> SaveUserProductSortSettingsUseCase(get() as UserSettingsRepository)
                else -> FilterPropertiesHelper(get() as FilterRepository)
            }
        }
}
