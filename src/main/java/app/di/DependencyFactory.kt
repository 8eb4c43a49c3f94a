/*
 * Builds one object per call of get(), choosing its class by an integer code fixed at construction
 * and passing it the value taken from a Lazy dependency. Because the code never changes, each
 * factory instance always yields the same kind of object. Several codes share a dependency type,
 * such as Context, EstimatesRepository or LoyaltyRepository, so Lazies of one type can back
 * several factories that differ only in methodCode.
 */
package app.di

import android.content.Context
import app.context2.ContextHolder
import app.delivery.mapper.DeliveryPriceByTypeMapper
import app.delivery.mapper.DeliveryPriceMapperHolder
import app.favorites.StaleCategoryEventRule
import app.favorites2.FavoritesCacheSource
import app.favorites3.FavoritesCacheAlternate
import app.favorites3.FavoritesCacheDefault
import app.loyalty.LoyaltyRepository
import app.providers.secondary.UbCouponsDataMapper
import app.providers.secondary.UbLoyaltyDataMapper
import app.resources.ResourceProvider
import app.validation5.DateFieldValidator
import app.validation5.ExactNineDigitValidator
import app.validation5.LengthRangeValidator
import app.validation5.PasswordValidator
import app.validation5.PhoneValidator
import chat.calls.RequestCallRepository
import common.mapper.GeoPointMapper
import common.mapper.MapBoundsMapper
import domain.estimates.DeleteEstimateUseCase
import domain.estimates.RemoveTordeTecUseCase
import domain.estimates.RenameEstimateUseCase
import estimates.di.EstimatesRepository
import provision.Provider
import dagger.Lazy
import preferences.UserIndependentPreferencesStorage
import presentation.resources.ColorItemMapper
import profile.citystorage.ProfileCityStorage
import storage.PreferencesAuthStorage
import eltatra.mapper.AddressMapper
import verification.pincode.EditPhonePinCodeSender
import ru.cynetro.petrovich.chat.domain.RequestCallUseCase
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.compare.domain.GetCompareProductsGroupUseCase
import ru.cynetro.petrovich.compare.domain.GetCompareProductsUseCase
import ru.cynetro.petrovich.domain.catalog.GetSimpleCityDataUseCaseImpl
import ru.cynetro.petrovich.loyalty.domain.AddExistingCardUseCase
import ru.cynetro.petrovich.loyalty.domain.ChooseLoyaltyUseCase
import ru.cynetro.petrovich.loyalty.domain.GetCouponsDataUseCase
import ru.cynetro.petrovich.loyalty.domain.SendPincodeUseCase
import ru.cynetro.petrovich.profile.domain.GetLocalCityUseCase
import ru.cynetro.petrovich.verification.domain.SendPinCodeUseCase
import subdivisions.mapping.SubdivisionLoadMapper
import subdivisions.mapping.SubdivisionTimeLoadMapper
import validation3.PasswordValidationUseCase

/**
 * Фабрика зависимостей: по коду [methodCode] создаёт нужный объект из значения [provider].
 */
class DependencyFactory(val provider: Lazy<Any>, val methodCode: Int) : Provider<Any> {

    /**
     * Each call builds a new object around provider.get(). The cast in the chosen branch is
     * checked at run time, so a Lazy holding the wrong type for the code throws ClassCastException
     * here rather than at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any {
        // Codes 0 to 28 each have their own branch. Any other value, negative or above 28, falls
        // through to the ColorItemMapper branch, so an unknown code yields that mapper instead of
        // failing.
        return when (methodCode) {
            0 -> RequestCallIntervalHolder(provider.get() as RequestCallIntervalMapper)
            1 -> RequestCallUseCase(provider.get() as RequestCallRepository)
            // Codes 2 and 23 both take a GeoPointMapper but build different mappers.
            2 -> MapBoundsMapper(provider.get() as GeoPointMapper)
            3 -> DeliveryPriceMapperHolder(provider.get() as DeliveryPriceByTypeMapper)
            4 -> SubdivisionTimeLoadMapper(provider.get() as SubdivisionLoadMapper)
            // Codes 5, 6, 7 and 13 all need a Context.
            5 -> ResourceProvider(provider.get() as Context)
            6 -> ScreenSizeHelper(provider.get() as Context)
            7 -> ContextHolder(provider.get() as Context)
            8 -> PasswordValidationUseCase(provider.get() as PasswordValidator)
            // Codes 9 to 12 build validators from a ValidatedFields constant, the ResourceProvider
            // from the Lazy, and a boolean flag. The flag is true for codes 9, 11 and 12 and false
            // for code 10.
            9 -> DateFieldValidator(ValidatedFields.BIRTH_DAY, provider.get() as ResourceProvider, true)
            10 -> LengthRangeValidator(ValidatedFields.KPP, provider.get() as ResourceProvider, false)
            11 -> ExactNineDigitValidator(ValidatedFields.LOYALTY_CARD_NUMBER, provider.get() as ResourceProvider, true)
            12 -> PhoneValidator(ValidatedFields.PHONE, provider.get() as ResourceProvider, true)
            13 -> UserIndependentPreferencesStorage(provider.get() as Context)
            14 -> GetCompareProductsGroupUseCase(provider.get() as GetCompareProductsUseCase)
            15 -> PreferencesAuthStorage(provider.get() as ProfileCityStorage)
            16 -> GetSimpleCityDataUseCaseImpl(provider.get() as GetLocalCityUseCase)
            17 -> EditPhonePinCodeSender(provider.get() as SendPinCodeUseCase)
            // Codes 18, 19 and 20 each wrap the EstimatesRepository in a separate use case.
            18 -> RenameEstimateUseCase(provider.get() as EstimatesRepository)
            19 -> DeleteEstimateUseCase(provider.get() as EstimatesRepository)
            20 -> RemoveTordeTecUseCase(provider.get() as EstimatesRepository)
            21 -> StaleCategoryEventRule(provider.get() as FavoritesCacheDefault)
            22 -> FavoritesCacheSource(provider.get() as FavoritesCacheAlternate)
            23 -> AddressMapper(provider.get() as GeoPointMapper)
            24 -> UbLoyaltyDataMapper(provider.get() as UbCouponsDataMapper)
            // Codes 25 to 28 share LoyaltyRepository. Code 24 instead needs an
            // UbCouponsDataMapper, so pairing a loyalty-repository Lazy with code 24 fails the
            // cast.
            25 -> AddExistingCardUseCase(provider.get() as LoyaltyRepository)
            26 -> ChooseLoyaltyUseCase(provider.get() as LoyaltyRepository)
            27 -> GetCouponsDataUseCase(provider.get() as LoyaltyRepository)
            28 -> SendPincodeUseCase(provider.get() as LoyaltyRepository)
            else -> ColorItemMapper(provider.get() as ResourceProvider)
        }
    }
}
