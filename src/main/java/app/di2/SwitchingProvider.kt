/*
 * Implements javax.inject.Provider by building one of many objects picked by the integer switchId.
 * Each get() call reads the single shared dagger Lazy, casts its value to the one dependency the
 * chosen branch needs and constructs a new instance, so nothing is cached here. The caller must
 * pair each switchId with a Lazy whose value has the type that branch casts to; otherwise a
 * ClassCastException is thrown. The final cast to T is unchecked for an erased T, so a wrong T
 * shows up only where the caller uses the result.
 */
package app.di2

import android.content.Context
import androidx.lifecycle.ViewModel
import chat.calls.CallStatusSource
import app.calltime.mapping.CallTimeMapper
import calltime.CallTimeValueMapper
import cart.ResourcesHolder
import app.di.factory2.CheckoutDataSource
import app.mapping.holders.ColorMapperHolder
import dagger.Lazy
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import javax.inject.Provider
import app.intents.IntentFactory
import common.mapper.PromoMobileDataMapper
import app.product.mapping.CategoryMapper
import app.product.mapping.ProductDescriptionHolder
import app.product.mapping.ProductDescriptionItemMapper
import app.product.mapping.ProductMapper
import app.product.mapping.ShortCategoryMapper
import app.resources.ResourceProvider
import reviewphotos.ReviewPhotosDependency
import review.photos.ReviewPhotosViewModel
import app.validation.ReviewsRulesValidator
import review.states.ReviewStatesHelper
import ru.cynetro.petrovich.cart.domain.GetProductsDetailsUseCase
import ru.cynetro.petrovich.cart.domain.checkout.GetCheckoutScreenModelUseCase
import ru.cynetro.petrovich.cart.presentation.cart.content.campaigns.CartActionCampaignsAdapter
import ru.cynetro.petrovich.catalog.data.memory.ReviewsVotesStorage
import ru.cynetro.petrovich.catalogcore.data.repository.ProductDetailsRepository
import ru.cynetro.petrovich.catalogcore.domain.GetWidgetsProductsUseCase
import ru.cynetro.petrovich.chat.managers.ChatHelper
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import app.catalog.search.SearchDestinations
import api2.PickupPointRemoteSource
import searchsource.SearchRemoteSource
import app.cart.mapping2.CheckoutServiceMapper
import app.delivery.mapper.CheckoutServiceTypeMapping
import app.di.provider.ProvidedInstance
import app.cart.term.CartProductTermAdapter
import app.validation5.ConfigurableLengthValidator
import app.validation5.LongTextValidator
import app.viewmodel.ViewModelFactoryImpl

/**
 * Needed because both the cast to the generic Map in branch 26 and the final cast to T are
 * unchecked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class SwitchingProvider<T>(
    val provider: Lazy<*>,
    val switchId: Int,
) : Provider<T> {
    /**
     * Returns a fresh object on every call. For example, switchId 9 gives a new ReviewStatesHelper
     * each time, wrapping whatever value the Lazy yields.
     */
    override fun get(): T {
        // Ids 0 through 28 each have their own branch. Any other value, including a negative one,
        // falls to the else branch.
        return when (switchId) {
            0 -> GetProductsDetailsUseCase(
                productDetailsRepository = provider.get() as ProductDetailsRepository,
            )

            // Branches 1, 13, 14 and else all cast the Lazy to ResourceProvider, so a Lazy holding
            // one ResourceProvider suits any of them.
            1 -> ResourcesHolder(
                resourceProvider = provider.get() as ResourceProvider,
            )

            2 -> GetCheckoutScreenModelUseCase(
                checkoutDataSource = provider.get() as CheckoutDataSource,
            )

            3 -> CartActionCampaignsAdapter(
                diffUtilItemCallbackFactory = provider.get() as DiffUtilItemCallbackFactory,
            )

            // Unlike branch 3, the Lazy value here is only type-checked. The cast still forces the
            // Lazy and throws if the value is not a DiffUtilItemCallbackFactory, even though the
            // result is discarded.
            4 -> {
                // only the non-null dependency is required; the callback is created directly
                provider.get() as DiffUtilItemCallbackFactory

                // Each call builds its own ItemDiffCallback, independent of the factory read
                // above.
                CartProductTermAdapter(
                    itemCallback = ItemDiffCallback(),
                )
            }

            5 -> CheckoutServiceMapper(
                checkoutServiceTypeMapping = provider.get() as CheckoutServiceTypeMapping,
            )

            6 -> cartmapper.CartMapper(
                dependency = provider.get() as cartmapper.CartMapperDependency,
            )

            7 -> ColorMapperHolder(
                colorParser = provider.get() as common.mapper.ColorParser,
            )

            8 -> CallTimeMapper(
                valueMapper = provider.get() as CallTimeValueMapper,
            )

            9 -> ReviewStatesHelper(
                reviewsVotesStorage = provider.get() as ReviewsVotesStorage,
            )

            10 -> ru.cynetro.petrovich.catalog.domain.DeleteSearchHistorySuggestionUseCase(
                searchRemoteSource = provider.get() as SearchRemoteSource,
            )

            11 -> catalog.usecase.CategoryListUseCase(
                pickupPointRemoteSource = provider.get() as PickupPointRemoteSource,
            )

            12 -> ru.cynetro.petrovich.catalog.domain.GetVideoUrlUseCase(
                dependency = provider.get() as catalogui.GetVideoDependency,
            )

            13 -> catalogui.CatalogResourcesHolder(
                resourceProvider = provider.get() as ResourceProvider,
            )

            14 -> ReviewsRulesValidator(
                resourceProvider = provider.get() as ResourceProvider,
            )

            15 -> ReviewPhotosViewModel(
                dependency = provider.get() as ReviewPhotosDependency,
            )

            16 -> SearchDestinations(
                intentFactory = provider.get() as IntentFactory,
            )

            17 -> CategoryMapper(
                shortCategoryMapper = provider.get() as ShortCategoryMapper,
            )

            18 -> product.ProductHelper(
                productMapper = provider.get() as ProductMapper,
            )

            19 -> ProductDescriptionHolder(
                itemMapper = provider.get() as ProductDescriptionItemMapper,
            )

            20 -> app.product.mapping.ProductSearchMapper(
                productMapper = provider.get() as ProductMapper,
            )

            21 -> ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase(
                getWidgetsProductsUseCase = provider.get() as GetWidgetsProductsUseCase,
            )

            22 -> ru.cynetro.petrovich.chat.domain.GetChatUserInfoUseCase(
                callStatusSource = provider.get() as CallStatusSource,
            )

            23 -> chat.usecases.ChatDisposeUseCase(
                chatHelper = provider.get() as ChatHelper,
            )

            24 -> app.di.provider.SupportServicesViewModel(
                providedInstance = provider.get() as ProvidedInstance,
            )

            25 -> common.mapper.PromoMapper(
                promoMobileDataMapper = provider.get() as PromoMobileDataMapper,
            )

            // The cast checks only that the value is a Map. Wrong key or value types surface
            // later, when ViewModelFactoryImpl reads an entry.
            26 -> ViewModelFactoryImpl(
                viewModels = provider.get() as Map<Class<out ViewModel>, Provider<ViewModel>>,

            )

            27 -> validation3.FirstNameValidationUseCase(
                validator = provider.get() as ConfigurableLengthValidator,
            )

            // Needs an android Context as the Lazy value. IntentFactory is also the type branch 16
            // expects from its Lazy.
            28 -> IntentFactory(
                context = provider.get() as Context,
            )

            else -> {
                // Any id outside 0..28 builds a LongTextValidator for ValidatedFields.COMMENT,
                // provided the Lazy value is a ResourceProvider.
                val resourceRepo = provider.get() as ResourceProvider

                LongTextValidator(ValidatedFields.COMMENT, resourceRepo, true)
            }
        } as T
    }
}
