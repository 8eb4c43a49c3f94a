/*
 * Lets one provider class stand in for thirteen constructors: _token picks which object get()
 * builds, and the four wrapped providers supply its four constructor arguments in order. Every
 * call to get() queries each of the four providers once and constructs a new object, so nothing is
 * cached here. Each value is cast with as to the type its slot expects, so the providers must be
 * passed in the order the chosen branch casts them. A wrong type makes get() throw, and so does a
 * null value, because every cast targets a non-null type.
 */
package api2

import api.catalog.SearchApi
import app.usecases.SuspendingParamsAction
import appinfo.usecase.AppInfoUseCase
import app.cart.CartStorage
import app.catalog.domain.FilterFlowSource
import app.catalog.domain.FilterProductsSource
import app.catalog.product.FilterValueRounding
import app.favorites3.FavoritesCacheAlternate
import app.favorites3.FavoritesCacheDefault
import catalog.mapper.CatalogSearchDataMapper
import app.preferences.LikeDislikeStorage
import app.product.mapping.SearchMapper
import app.product.mapping.SearchMappers
import app.evvarix.EvvaRixModule
import app.evvarix.EvvaRixScreenFactory
import app.providers.secondary.ClubLoyaltyDataMapper
import app.providers.secondary.LoyaltyCardDataMapper
import app.providers.secondary.LoyaltyCardDetailMapper
import app.providers.secondary.LoyaltyDetailMapper
import app.providers.secondary.UbLoyaltyDataMapper
import app.usecases2.PinCodeLengthUseCase
import app.validation.ReviewsRulesValidator
import app.validation.usecase.EmailValidationUseCase
import app.validation.usecase.PhoneValidationUseCase
import app.validation5.DefaultFieldValidator
import app.validation5.EmailValidator
import app.validation5.MessageValidator
import app.validation5.UnlimitedLengthValidator
import catalog.usecase.AppVersionUseCase
import compare.presentation.CompareDispatcher
import compare.presentation.CompareOutDestinations
import compare.presentation.ComparisonListsViewModel
import domain.estimates.ClearTordeTecUseCase
import estimate.cache.EstimateProductCache
import estimates.di.EstimatesRepository
import orders.estimate.context.EstimateItemGrouper
import profile.validation.NameValidator
import ru.cynetro.petrovich.auth.domain.SignUpUseCase
import ru.cynetro.petrovich.catalog.data.memory.ReviewsVotesStorage
import ru.cynetro.petrovich.catalog.data.repository.CatalogSearchRepositoryImpl
import ru.cynetro.petrovich.catalog.domain.GetUserSettingsUseCase
import ru.cynetro.petrovich.catalog.domain.RequestBelleNixNotificationUseCase
import ru.cynetro.petrovich.catalog.domain.ValidateCreateQuestionFieldsUseCase
import ru.cynetro.petrovich.catalogcore.data.repository.ProductDetailsRepository
import ru.cynetro.petrovich.catalogcore.data.repository.UserSettingsRepository
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper
import ru.cynetro.petrovich.compare.data.cache.CompareCacheProvider
import ru.cynetro.petrovich.compare.domain.GetCompareProductsUseCase
import ru.cynetro.petrovich.compare.domain.IsNeedUpdateCompareUseCase
import ru.cynetro.petrovich.data.network.GlobalLocalLogoutUseCaseImpl
import ru.cynetro.petrovich.loyalty.domain.CheckPincodeUseCase
import ru.cynetro.petrovich.loyalty.domain.SendPincodeUseCase
import ru.cynetro.petrovich.loyalty.presentation.pincode.ClubCardPincodeViewModel
import ru.cynetro.petrovich.onboarding.domain.SplashUseCase
import ru.cynetro.petrovich.profile.domain.GetEstimateItemsOnCategoriesUseCase
import ru.cynetro.petrovich.profile.domain.ProfileLocalLogoutUseCase
import ru.cynetro.petrovich.profile.domain.UpdateProfileUseCase
import ru.cynetro.petrovich.profile.domain.ValidateErrorReportFieldsUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.verification.domain.HandleValidatePinCodeSuccessUseCase
import ru.cynetro.petrovich.verification.domain.LoginByPhoneAndPinCodeUseCase
import splash.SplashOutDestinations
import splash.SplashRouter
import splash.SplashViewModel

// Builds the dependency selected by _token from the four given providers
class UseCaseProviderFactory(
    val firstProvider: javax.inject.Provider<*>,
    val secondProvider: javax.inject.Provider<*>,
    val thirdProvider: javax.inject.Provider<*>,
    val fourthProvider: javax.inject.Provider<*>,
    val _token: Int
): javax.inject.Provider<Any?> {
    /**
     * Returns Any?, so the caller must cast the result back to the chosen branch's type. The four
     * providers are called in argument order, first to fourth, so providers with side effects run
     * in that order.
     */
    override fun get(): Any? {
        // Tokens 0 to 11 each select their own branch; any other value falls to else, so token 12
        // or -1 both build HandleValidatePinCodeSuccessUseCase.
        return when (_token) {
            // Token 0: the four providers must yield SearchApi, SearchMapper, SearchMappers and
            // CatalogSearchDataMapper, in that order; the result is the repository implementation
            // class itself.
            0 -> {
                CatalogSearchRepositoryImpl(
                    api = firstProvider.get() as SearchApi,
                    searchMapper = secondProvider.get() as SearchMapper,
                    searchMappers = thirdProvider.get() as SearchMappers,
                    catalogSearchDataMapper = fourthProvider.get() as CatalogSearchDataMapper,
                )
            }
            // Token 1: UserSettingsRepository, CompareCacheProvider, FavoritesCacheAlternate,
            // FavoritesCacheDefault; the third slot is named favoritesCountCache but is cast to
            // FavoritesCacheAlternate, so that is the type it needs.
            1 -> {
                GetUserSettingsUseCase(
                    userSettingsRepository = firstProvider.get() as UserSettingsRepository,
                    compareCacheProvider = secondProvider.get() as CompareCacheProvider,
                    favoritesCountCache = thirdProvider.get() as FavoritesCacheAlternate,
                    favoritesCacheDefault = fourthProvider.get() as FavoritesCacheDefault,
                )
            }
            // Token 2: EmailValidator, AnalyticsManager, LikeDislikeStorage, AppVersionUseCase;
            // the first is cast to EmailValidator although its parameter is named for a use case.
            2 -> {
                RequestBelleNixNotificationUseCase(
                    emailValidationUseCase = firstProvider.get() as EmailValidator,
                    firebaseAnalyticsManager = secondProvider.get() as AnalyticsManager,
                    likeDislikeStorage = thirdProvider.get() as LikeDislikeStorage,
                    appVersionUseCase = fourthProvider.get() as AppVersionUseCase,
                )
            }
            // Token 3: DefaultFieldValidator, EmailValidationUseCase, MessageValidator,
            // ReviewsRulesValidator; the same EmailValidationUseCase type fills the second slot of
            // token 10.
            3 -> {
                ValidateCreateQuestionFieldsUseCase(
                    authorNameValidator = firstProvider.get() as DefaultFieldValidator,
                    validateEmailUseCase = secondProvider.get() as EmailValidationUseCase,
                    messageValidator = thirdProvider.get() as MessageValidator,
                    reviewsRulesValidator = fourthProvider.get() as ReviewsRulesValidator,
                )
            }
            // Token 4: GetCompareProductsUseCase, IsNeedUpdateCompareUseCase,
            // CompareOutDestinations, CompareDispatcher; the view model is constructed directly,
            // so each get() returns a new instance.
            4 -> {
                ComparisonListsViewModel(
                    getCompareProductsUseCase = firstProvider.get() as GetCompareProductsUseCase,
                    isNeedUpdateCompareUseCase = secondProvider.get() as IsNeedUpdateCompareUseCase,
                    compareOutDestinations = thirdProvider.get() as CompareOutDestinations,
                    compareDispatcher = fourthProvider.get() as CompareDispatcher,
                )
            }
            // Token 5: ProfileLocalLogoutUseCase, CartStorage, ReviewsVotesStorage,
            // ClearTordeTecUseCase, supplied in that order.
            5 -> {
                // cartStorage is cast to CartStorage, so the second provider for token 5 must
                // supply that exact type.
                GlobalLocalLogoutUseCaseImpl(
                    profileLocalLogoutUseCase = firstProvider.get() as ProfileLocalLogoutUseCase,
                    cartStorage = secondProvider.get() as CartStorage,
                    reviewsVotesStorage = thirdProvider.get() as ReviewsVotesStorage,
                    clearTordeTecUseCase = fourthProvider.get() as ClearTordeTecUseCase,
                )
            }
            // Token 6: LoyaltyDetailMapper, LoyaltyCardDetailMapper, UbLoyaltyDataMapper,
            // ClubLoyaltyDataMapper; the result is itself a mapper built from these four.
            6 -> {
                LoyaltyCardDataMapper(
                    loyaltyDetailMapper = firstProvider.get() as LoyaltyDetailMapper,
                    loyaltyCardDetailMapper = secondProvider.get() as LoyaltyCardDetailMapper,
                    ubLoyaltyDataMapper = thirdProvider.get() as UbLoyaltyDataMapper,
                    clubLoyaltyDataMapper = fourthProvider.get() as ClubLoyaltyDataMapper,
                )
            }
            // Token 7: SendPincodeUseCase, CheckPincodeUseCase, PinCodeLengthUseCase,
            // TimestampHelper; like tokens 4 and 8, this yields a view model that is new on each
            // call.
            7 -> {
                ClubCardPincodeViewModel(
                    sendPincodeUseCase = firstProvider.get() as SendPincodeUseCase,
                    checkPincodeUseCase = secondProvider.get() as CheckPincodeUseCase,
                    pinCodeLengthUseCase = thirdProvider.get() as PinCodeLengthUseCase,
                    timestampHelper = fourthProvider.get() as TimestampHelper,
                )
            }
            // Token 8: SplashUseCase, then SplashOutDestinations for router and SplashRouter for
            // popUpRouter, then AppInfoUseCase; the two router slots are cast to different types
            // and must come in that order.
            8 -> {
                SplashViewModel(
                    splashUseCase = firstProvider.get() as SplashUseCase,
                    router = secondProvider.get() as SplashOutDestinations,
                    popUpRouter = thirdProvider.get() as SplashRouter,
                    appInfoUseCase = fourthProvider.get() as AppInfoUseCase,
                )
            }
            // Token 9: EstimatesRepository, ProductDetailsRepository, EstimateProductCache,
            // EstimateItemGrouper; three of the four parameter names differ from these cast types,
            // and the casts decide what each provider must yield.
            9 -> {
                GetEstimateItemsOnCategoriesUseCase(
                    estimatesRepository = firstProvider.get() as EstimatesRepository,
                    catalogCoreRepository = secondProvider.get() as ProductDetailsRepository,
                    tordeTecStorage = thirdProvider.get() as EstimateProductCache,
                    estimateItemsHelper = fourthProvider.get() as EstimateItemGrouper,
                )
            }
            // Token 10: PhoneValidationUseCase, EmailValidationUseCase, UnlimitedLengthValidator,
            // NameValidator; the message slot takes UnlimitedLengthValidator, not the
            // MessageValidator that token 3 uses.
            10 -> {
                ValidateErrorReportFieldsUseCase(
                    phoneValidator = firstProvider.get() as PhoneValidationUseCase,
                    emailValidator = secondProvider.get() as EmailValidationUseCase,
                    messageValidator = thirdProvider.get() as UnlimitedLengthValidator,
                    nameValidator = fourthProvider.get() as NameValidator,
                )
            }
            // Token 11 yields a module object rather than a use case or a view model.
            11 -> {
                // The parameter names do not match the cast types; the providers must follow the
                // casts. That means FilterProductsSource, then FilterFlowSource,
                // FilterValueRounding, EvvaRixScreenFactory.
                EvvaRixModule(
                    getFilterDataUseCase = firstProvider.get() as FilterProductsSource,
                    resetAllFiltersUseCase = secondProvider.get() as FilterFlowSource,
                    filterPriceHelper = thirdProvider.get() as FilterValueRounding,
                    inDestinations = fourthProvider.get() as EvvaRixScreenFactory,
                )
            }
            else -> {
                // For any token outside 0 to 11: LoginByPhoneAndPinCodeUseCase,
                // UpdateProfileUseCase, SuspendingParamsAction, SignUpUseCase; the third slot is
                // named appVersionUseCase but only needs to be a SuspendingParamsAction.
                HandleValidatePinCodeSuccessUseCase(
                    loginByPhoneAndPinCodeUseCase = firstProvider.get() as LoginByPhoneAndPinCodeUseCase,
                    updateProfileUseCase = secondProvider.get() as UpdateProfileUseCase,
                    appVersionUseCase = thirdProvider.get() as SuspendingParamsAction,
                    signUpUseCase = fourthProvider.get() as SignUpUseCase,
                )
            }
        }
    }
}
