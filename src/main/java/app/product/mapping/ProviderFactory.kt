/*
 * Creates instances on demand for a dependency container. Each ProviderFactory pairs one
 * InstanceProvider with an index, and get() uses that index to choose which class to build. get()
 * asks the provider for the dependency, casts it to the type the chosen constructor needs and
 * passes it in. This means the provider's instance must match the type expected for that index.
 * Every call to get() runs a constructor, so each call builds a new object. Indexes 0 through 28
 * each select one class, and any other value builds a CityMapper.
 */
package app.product.mapping

import android.content.Context
import app.catalog.domain.QuantityValidationUseCase
import eltatra.mapper.CityMapper
import app.cities.CityRepository
import app.compare.ClearCompareCacheUseCase
import app.compare.CompareFavoritesEventFilter
import app.deeplink.DeepLinkResolver
import app.deeplink.UrlParser
import app.delivery.mapper.VehicleTypeIconMapper
import app.delivery.mapper.VehicleTypeMapper
import app.di.InstanceFactory
import app.di.InstanceProvider
import app.di.network.DomainInterceptor
import app.favorites.FavoritesCacheUseCase
import app.favorites3.FavoritesCacheDefault
import app.intents.PasswordValidator
import app.profile.service.ProfileService
import app.resources.ResourceProvider
import app.validation.usecase.EmailValidationUseCase
import app.validation5.EmailValidator
import app.validation5.LastNameValidator
import app.validation5.RequiredTextValidator
import app.validation5.UnlimitedLengthValidator
import chat.usecases.ChatMessagesLoadUseCase
import chat.usecases.ChatPauseUseCase
import chat.usecases.SendMessageUseCase
import common.mapper.ColorParser
import common.mapper.PromoMobileDataMapper
import domain.estimates.UpdateEstimateTitleUseCase
import estimates.di.EstimatesRepository
import favorites.FavoriteProductsUseCase
import preferences.AppPreferencesStorage
import profile.ProfileSyncer
import providers.items.GroupSelectorMapper
import providers.items.SelectorMappers
import ru.cynetro.petrovich.chat.managers.ChatHelper
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.commonui.managers.TextHelper
import ru.cynetro.petrovich.compare.data.cache.CompareCacheProvider
import ru.cynetro.petrovich.domain.chat.GetChatProfileDataUseCaseImpl
import ru.cynetro.petrovich.estimatescore.domain.GetListedEstimatesUseCase
import ru.cynetro.petrovich.fav.data.repository.FavoritesProductsRepository
import session2.SessionStorage
import subdivisions.mapping.SubdivisionTypeInfoMapper
import subdivisions.mapping.SubdivisionTypeMapper
import validation2.NumberFieldValidator
import validation3.LastNameValidationUseCase

// Builds the instance selected by index from its single dependency.
class ProviderFactory(
    val provider: InstanceProvider<*>,
    val index: Int
) : InstanceFactory<Any> {
    /**
     * A mismatch between the index and the provider's instance type is not caught when the factory
     * is created; it shows up only here, as a ClassCastException at the cast. Negative or
     * out-of-range indexes fall through to the else branch, which expects a CityRepository.
     */
    override fun get(): Any = when (index) {
        0 -> ProductInfoHolder(provider.get() as ProductInfoMapper)
        1 -> VehicleTypeIconMapper(provider.get() as VehicleTypeMapper)
        2 -> QuantityValidationUseCase(provider.get() as NumberFieldValidator)
        // The quantity validator is built for the PRODUCT_QUANTITY field with the flag set to
        // true. Its maxValue is then set to 1E06, a Double equal to one million, inside apply, so
        // get() returns the already configured instance.
        3 -> NumberFieldValidator(
            ValidatedFields.PRODUCT_QUANTITY,
            provider.get() as ResourceProvider,
            true,
        ).apply { maxValue = 1E06 }
        // Indexes 4 to 6 each build a different chat use case from the same ChatHelper type, so
        // each of those providers must supply a ChatHelper.
        4 -> ChatMessagesLoadUseCase(provider.get() as ChatHelper)
        5 -> ChatPauseUseCase(provider.get() as ChatHelper)
        6 -> SendMessageUseCase(provider.get() as ChatHelper)
        7 -> SubdivisionTypeInfoMapper(provider.get() as SubdivisionTypeMapper)
        8 -> GroupSelectorMapper(provider.get() as SelectorMappers)
        9 -> DeepLinkResolver(provider.get() as UrlParser)
        // Indexes 10, 18 and 19 take an Android Context directly rather than a repository or
        // mapper.
        10 -> ConnectivityRepository(provider.get() as Context)
        11 -> EmailValidationUseCase(provider.get() as EmailValidator)
        12 -> LastNameValidationUseCase(provider.get() as LastNameValidator)
        13 -> PasswordValidator(provider.get() as ResourceProvider)
        // Indexes 14 to 16 build text validators from a field constant, the ResourceProvider and a
        // boolean flag. Among all the validators here, only the LAST_NAME one at index 16 passes
        // false.
        14 -> RequiredTextValidator(
            ValidatedFields.COMPANY_NAME,
            provider.get() as ResourceProvider,
            true,
        )
        15 -> UnlimitedLengthValidator(
            ValidatedFields.MESSAGE,
            provider.get() as ResourceProvider,
            true,
        )
        16 -> LastNameValidator(
            ValidatedFields.LAST_NAME,
            provider.get() as ResourceProvider,
            false,
        )
        17 -> SessionStorage(provider.get() as AppPreferencesStorage)
        18 -> DomainInterceptor(provider.get() as Context)
        19 -> TextHelper(provider.get() as Context)
        // Some dependency types are shared by consecutive indexes: 20 and 21 both take a
        // CompareCacheProvider, 23 and 24 a ProfileService, and 25 and 26 an EstimatesRepository.
        20 -> ClearCompareCacheUseCase(provider.get() as CompareCacheProvider)
        21 -> CompareFavoritesEventFilter(provider.get() as CompareCacheProvider)
        22 -> PromoMobileDataMapper(provider.get() as ColorParser)
        23 -> GetChatProfileDataUseCaseImpl(provider.get() as ProfileService)
        24 -> ProfileSyncer(provider.get() as ProfileService)
        25 -> UpdateEstimateTitleUseCase(provider.get() as EstimatesRepository)
        26 -> GetListedEstimatesUseCase(provider.get() as EstimatesRepository)
        27 -> FavoriteProductsUseCase(provider.get() as FavoritesProductsRepository)
        28 -> FavoritesCacheUseCase(provider.get() as FavoritesCacheDefault)
        else -> CityMapper(provider.get() as CityRepository)
    }
}
