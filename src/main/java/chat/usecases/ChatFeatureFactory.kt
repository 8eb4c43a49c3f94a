/*
 * Builds one object on each call to get. The fixed integer id chooses the class, and the single
 * dependency that provider yields is passed to it. Whoever constructs the factory sets the pairing
 * of id and provider. The provider must supply the type that the chosen branch casts to, or get
 * throws ClassCastException. Nothing is cached here, so every call constructs a new object;
 * whether its dependency is shared depends only on the provider.
 */
package chat.usecases

import android.content.Context
import app.category.ShortCategoryHolder
import app.contacts2.ContactMapper
import app.di.misc.FavoritesOutDestinations
import app.di.misc.FavoritesViewModel
import app.favorites2.FavoritesCacheEvictionFilter
import app.favorites3.FavoritesCacheAlternate
import app.favorites3.FavoritesCacheDefault
import app.loyalty.LoyaltyRepository
import app.product.mapping.ShortCategoryMapper
import app.providers.primary.AppendProductsToEstimateDataMapper
import app.providers.primary.ItemIdMapper
import app.providers.primary.ListedEstimateMapperHolder
import app.providers.primary.OrderPaymentFeaturesMapper
import app.resources.ResourceProvider
import app.profile.service.ProfileService
import app.storage.PreferenceStorageHolder
import app.usecases2.CouponUseCase
import app.usecases2.PinCodeLengthUseCase
import app.validation.usecase.PhoneValidationUseCase
import app.validation5.ConfigurableLengthValidator
import app.validation5.DefaultFieldValidator
import app.validation5.LoginValidator
import app.validation5.PhoneValidator
import app.validation5.ShortTextValidator
import app.validation5.TextLengthValidator
import config.PinCodeFirebaseConfig
import device.id.DeviceId
import domain.estimates.AddTordeTecUseCase
import domain.estimates.CancelEstimateUseCase
import domain.estimates.CreateEstimateUseCase
import estimates.di.EstimatesRepository
import favorites.FavoriteProductsUseCase
import favorites.SettingsSectionUseCase
import favoritescache.FavoritesCacheReader
import orders.OrdersSettingsRepository
import preferences.UserIndependentPreferencesStorage
import ru.cynetro.petrovich.catalogcore.data.repository.UserSettingsRepository
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.commonstorage.data.preferences.SecuredSharedPreferences
import ru.cynetro.petrovich.compare.data.cache.CompareCacheProvider
import ru.cynetro.petrovich.compare.domain.IsNeedUpdateCompareUseCase
import ru.cynetro.petrovich.domain.orders.SetSettingsOrdersUseCaseImpl
import ru.cynetro.petrovich.fav.presentation.filter.FavCategoryFilterViewModel
import ru.cynetro.petrovich.loyalty.domain.CheckPincodeUseCase
import ru.cynetro.petrovich.loyalty.domain.activate.RegisterCardUseCase
import ru.cynetro.petrovich.chat.managers.ChatHelper
import texts.ResourceTextFormatter
import validation3.LoginValidationUseCase

/**
 * Creates the object selected by [id] from the single dependency supplied by [provider].
 */
class ChatFeatureFactory(
    private val provider: javax.inject.Provider<*>,
    private val id: Int
) : javax.inject.Provider<Any> {

    /**
     * Calls provider.get() once per invocation and casts the result. A provider that is mismatched
     * with the id fails at that cast, not at the when.
     */
    override fun get(): Any {
        // Ids 0 through 28 each map to their own branch. Any other value, including negatives or
        // 29 and above, reaches the else branch.
        return when (id) {
            0 -> ChatResumeUseCase(provider.get() as ChatHelper)
            1 -> DeviceId(provider.get() as Context)
            2 -> PhoneValidationUseCase(provider.get() as PhoneValidator)
            3 -> LoginValidationUseCase(provider.get() as LoginValidator)
            // Ids 4 to 8 build field validators. Each one pairs a ValidatedFields constant with
            // the resource provider. Only ids 4, 5 and 6 pass checkWhenBlank = true.
            4 -> DefaultFieldValidator(
                ValidatedFields.AUTHOR_NAME,
                provider.get() as ResourceProvider,
                checkWhenBlank = true
            )
            5 -> ShortTextValidator(
                ValidatedFields.CONTACT_NAME,
                provider.get() as ResourceProvider,
                checkWhenBlank = true
            )
            // This is the only validator tuned after construction. Because apply returns its
            // receiver, limitLength and maxLength are set on the same instance that the when
            // returns.
            6 -> ConfigurableLengthValidator(
                ValidatedFields.FIRST_NAME,
                provider.get() as ResourceProvider,
                checkWhenBlank = true
            ).apply {
                limitLength = true
                maxLength = 50
            }
            // checkWhenBlank is false for this login validator and for the patronymic validator
            // below. These two differ from ids 4 to 6 only in that flag.
            7 -> LoginValidator(
                ValidatedFields.LOGIN,
                provider.get() as ResourceProvider,
                checkWhenBlank = false
            )
            8 -> TextLengthValidator(
                ValidatedFields.PATRONYMIC_NAME,
                provider.get() as ResourceProvider,
                checkWhenBlank = false
            )
            // Ids 1 and 9 both need a provider that yields an Android Context.
            9 -> SecuredSharedPreferences(provider.get() as Context)
            10 -> ResourceTextFormatter(provider.get() as ResourceProvider)
            11 -> IsNeedUpdateCompareUseCase(provider.get() as CompareCacheProvider)
            12 -> UserIndependentPreferencesStorage(provider.get() as PreferenceStorageHolder)
            13 -> ShortCategoryMapper(provider.get() as ShortCategoryHolder)
            14 -> SetSettingsOrdersUseCaseImpl(provider.get() as OrdersSettingsRepository)
            15 -> AppendProductsToEstimateDataMapper(provider.get() as ItemIdMapper)
            16 -> ListedEstimateMapperHolder(provider.get() as OrderPaymentFeaturesMapper)
            // Ids 17, 18 and 19 all cast to EstimatesRepository, so all three can be given the
            // same kind of provider.
            17 -> AddTordeTecUseCase(provider.get() as EstimatesRepository)
            18 -> CancelEstimateUseCase(provider.get() as EstimatesRepository)
            19 -> CreateEstimateUseCase(provider.get() as EstimatesRepository)
            20 -> ContactMapper(provider.get() as ProfileService)
            21 -> SettingsSectionUseCase(provider.get() as UserSettingsRepository)
            22 -> FavoritesCacheEvictionFilter(provider.get() as FavoritesCacheDefault)
            23 -> FavoritesCacheReader(provider.get() as FavoritesCacheAlternate)
            24 -> FavoritesViewModel(provider.get() as FavoritesOutDestinations)
            25 -> FavCategoryFilterViewModel(provider.get() as FavoriteProductsUseCase)
            // Id 26, id 28 and the else default all cast to LoyaltyRepository.
            26 -> CheckPincodeUseCase(provider.get() as LoyaltyRepository)
            27 -> PinCodeLengthUseCase(provider.get() as PinCodeFirebaseConfig)
            // The branch after this one is the fallback for every unlisted id. An unexpected id
            // therefore still builds RegisterCardUseCase if its provider yields a
            // LoyaltyRepository, and throws ClassCastException otherwise.
            28 -> CouponUseCase(provider.get() as LoyaltyRepository)
            else -> RegisterCardUseCase(provider.get() as LoyaltyRepository)
        }
    }
}
