/*
 * Builds one object per call for a numeric provider id. get() switches on providerId, takes the
 * single dependency from the Lazy, casts it to the type the chosen constructor needs and returns
 * the new instance as Any. Ids 0 to 28 each map to one class. Some products are inputs of others:
 * id 22 makes the CouponQuantityValidator that id 21 takes, and id 21 makes the
 * CouponQuantityUseCase that id 23 takes.
 */
package app.validation5

import android.content.Context
import app.cart.CartStorage
import storage.SmallCartEmptyChecker
import renbevex.RenbeVexUseCase
import app.coupon2.ChooseCouponCountViewModel
import app.dashboard2.DashboardBannerMapper
import app.di.Lazy
import app.di.Provider
import app.di.network.CityCodeInterceptor
import app.favorites.CategoryFavoritesPagingUseCase
import app.links.LinkResultFactory
import app.loyalty.LoyaltyRepository
import eltatra.mapper.CityMapper
import eltatra.mapper.CityMapperHolder
import app.location2.CityRepository
import app.preferences2.PreferenceHolder
import app.profile.data.ProfileInteractorImpl
import app.profile.service.ProfileService
import app.providers.primary.EstimateItemMapper
import app.providers.primary.EstimateItemMapperHolder
import app.providers.secondary.LoyaltyCardDetailMapper
import app.providers.secondary.ProductCardPresenter
import app.resources.ResourceProvider
import app.usecases2.CouponQuantityUseCase
import app.usecases2.LoyaltyLookupUseCase
import app.usecases2.LoyaltyStatusUseCase
import app.validation4.CouponQuantityValidator
import cities.CitiesUseCase
import domain.estimates.ClearTordeTecUseCase
import domain.estimates.GetEstimateUseCase
import estimate.cache.EstimateProductCache
import estimates.di.EstimatesRepository
import preferences.UserIndependentPreferencesStorage
import presentation.resources.ResourcesHolder
import profile.ProfileFetcher
import ru.cynetro.petrovich.cart.domain.cart.GetRenbeVexUseCase
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.commonstorage.data.storage.FilesHelper
import ru.cynetro.petrovich.domain.catalog.GetSimpleProfileDataUseCaseImpl
import ru.cynetro.petrovich.domain.loyalty.SendPinCodeToBuyCouponUseCaseImpl
import ru.cynetro.petrovich.fav.data.repository.FavoritesCategoriesRepository
import ru.cynetro.petrovich.loyalty.domain.DeleteLoyaltyCardUseCase
import ru.cynetro.petrovich.main.domain.SetOnboardingLocationPermissionShowUseCase
import ru.cynetro.petrovich.onboarding.domain.SetUserRefusedSignInUseCase
import ru.cynetro.petrovich.verification.domain.SendPinCodeForCouponsUseCase
import session2.SessionStorage

/**
 * dependencies holds the one input of the chosen branch. Its type is erased (Lazy<*>), so only the
 * cast in get() ties it to providerId. A mismatched pair throws ClassCastException when get()
 * runs.
 */
class DependencyFactory(
    private val dependencies: Lazy<*>,
    private val providerId: Int
) : Provider<Any> {

    /**
     * The Lazy is resolved only here, inside the matching branch, so building the factory touches
     * no dependency. Each call constructs a new object, so repeated calls never share an instance.
     */
    override fun get(): Any {
        return when (providerId) {
            // Ids 0 to 2 build validators with a fixed field and required set to true; only the
            // ResourceProvider comes from the Lazy.
            0 -> EmailValidator(ValidatedFields.EMAIL, dependencies.get() as ResourceProvider, true)
            1 -> LastNameValidator(ValidatedFields.LAST_NAME, dependencies.get() as ResourceProvider, true)
            2 -> MessageValidator(ValidatedFields.MESSAGE, dependencies.get() as ResourceProvider, true)
            3 -> CityCodeInterceptor(dependencies.get() as SessionStorage)
            4 -> FilesHelper(dependencies.get() as Context)
            5 -> RenbeVexUseCase(dependencies.get() as GetRenbeVexUseCase)
            6 -> SmallCartEmptyChecker(dependencies.get() as CartStorage)
            7 -> LinkResultFactory(dependencies.get() as Context)
            8 -> GetSimpleProfileDataUseCaseImpl(dependencies.get() as ProfileService)
            9 -> SendPinCodeToBuyCouponUseCaseImpl(dependencies.get() as SendPinCodeForCouponsUseCase)
            10 -> ProfileFetcher(dependencies.get() as ProfileService)
            11 -> EstimateItemMapperHolder(dependencies.get() as EstimateItemMapper)
            12 -> ClearTordeTecUseCase(dependencies.get() as EstimateProductCache)
            13 -> GetEstimateUseCase(dependencies.get() as EstimatesRepository)
            14 -> CategoryFavoritesPagingUseCase(dependencies.get() as FavoritesCategoriesRepository)
            15 -> CityMapperHolder(dependencies.get() as CityMapper)
            16 -> CitiesUseCase(dependencies.get() as CityRepository)
            17 -> LoyaltyCardDetailMapper(dependencies.get() as ProductCardPresenter)
            18 -> LoyaltyLookupUseCase(dependencies.get() as LoyaltyRepository)
            // Ids 18 to 20 all cast to LoyaltyRepository, as 26 to 28 do to ProfileService.
            // Swapping ids within a group still runs but builds the wrong class.
            19 -> DeleteLoyaltyCardUseCase(dependencies.get() as LoyaltyRepository)
            20 -> LoyaltyStatusUseCase(dependencies.get() as LoyaltyRepository)
            21 -> CouponQuantityUseCase(dependencies.get() as CouponQuantityValidator)
            22 -> CouponQuantityValidator(dependencies.get() as ResourceProvider)
            23 -> ChooseCouponCountViewModel(dependencies.get() as CouponQuantityUseCase)
            24 -> DashboardBannerMapper(dependencies.get() as ResourceProvider)
            25 -> ResourcesHolder(dependencies.get() as ResourceProvider)
            26 -> SetOnboardingLocationPermissionShowUseCase(dependencies.get() as ProfileService)
            27 -> ProfileInteractorImpl(dependencies.get() as ProfileService)
            // Any id outside 0 to 28, negative or 29 and up, falls to the else branch and builds a
            // PreferenceHolder instead of failing. A wrong id then shows only as a
            // ClassCastException if the Lazy holds something other than
            // UserIndependentPreferencesStorage.
            28 -> SetUserRefusedSignInUseCase(dependencies.get() as ProfileService)
            else -> PreferenceHolder(dependencies.get() as UserIndependentPreferencesStorage)
        }
    }

}
