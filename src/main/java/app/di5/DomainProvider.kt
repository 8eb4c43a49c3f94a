/*
 * Builds one of thirty classes on demand from two injected providers, and the switchId fixed at
 * construction chooses which one. get() resolves dependencyB and then dependencyC, casts each to
 * the type the chosen constructor expects, and returns the new object. The factory holds no state
 * besides the two providers and the id. Several products have the types that other cases expect as
 * inputs. For example, the GetCartUseCase made for id 8 is the type id 14 casts dependencyB to, so
 * the outputs of differently numbered factories can feed one another.
 */
package app.di5

/**
 * Dagger factory that builds one of several two-dependency objects, selected by [switchId].
 */
class DomainProvider(
    private val dependencyB: javax.inject.Provider<*>,
    private val dependencyC: javax.inject.Provider<*>,
    private val switchId: Int
) : dagger.internal.Factory<Any> {

    /**
     * Every call runs the chosen branch again: the providers are queried and a new object is
     * constructed each time. Any sharing of instances has to come from what the providers
     * themselves return, not from this factory.
     */
    override fun get(): Any {
        // Each cast throws if a provider returns null or an object of another type, so the
        // providers passed in must match the switchId. For example, id 3 needs a SessionStorage
        // from dependencyB and a CheckoutDataRepository from dependencyC. Arguments are evaluated
        // left to right, so in every branch dependencyB is resolved before dependencyC.
        return when (switchId) {
            0 -> ru.cynetro.petrovich.auth.domain.ValidateSignInByEmailOrLoginFieldsUseCase(
                dependencyB.get() as ru.cynetro.petrovich.auth.domain.ValidateEmailOrLoginUseCase,
                dependencyC.get() as validation3.PasswordValidationUseCase
            )
            1 -> ru.cynetro.petrovich.cart.domain.cart.AddLoyaltyCardInCartUseCase(
                dependencyB.get() as app.validation4.SevenDigitValidator,
                dependencyC.get() as app.usecases2.LoyaltyLookupUseCase
            )
            2 -> ru.cynetro.petrovich.cart.domain.cart.GetRenbeVexUseCase(
                dependencyB.get() as session2.SessionStorage,
                dependencyC.get() as ru.cynetro.petrovich.profile.domain.GetCompaniesUseCase
            )
            3 -> checkout.CheckoutDataInteractor(
                dependencyB.get() as session2.SessionStorage,
                dependencyC.get() as checkoutdata.CheckoutDataRepository
            )
            // Which slot a shared type goes into depends on the id. Ids 2, 3 and 27 take
            // SessionStorage from dependencyB, while ids 4 and 17 take it from dependencyC.
            4 -> singletons.ForemanContactsViewModel(
                dependencyB.get() as singletons.SingletonService,
                dependencyC.get() as session2.SessionStorage
            )
            5 -> checkout.pickup.view2.CheckoutZalmeRoViewModel(
                dependencyB.get() as checkout.pickup.view2.CheckoutZalmeRoDestinations,
                dependencyC.get() as app.location.LocationSource
            )
            6 -> cart.mapper.DiscountsResponseMapper(
                dependencyB.get() as cart.mapper.CartDiscountMapper,
                dependencyC.get() as cart.mapper.AddressRepositoryFactory
            )
            7 -> app.mapping.holders.SubdivisionMapperHolder(
                dependencyB.get() as app.mapping.holders.MetroMapperHolder,
                dependencyC.get() as mapperholders.ProductMapperHolder
            )
            // The GetCartUseCase built here is the type that id 14 casts its dependencyB to.
            8 -> ru.cynetro.petrovich.cartcore.domain.GetCartUseCase(
                dependencyB.get() as app.di.factory2.CartRepository,
                dependencyC.get() as ru.cynetro.petrovich.cartcore.domain.StoreCartUseCase
            )
            9 -> {
                // Both mappers are resolved and null-checked, but the catalog mapper takes no arguments
                dependencyB.get() as app.product.mapping.CategoryMapper
                dependencyC.get() as common.mapper.PromoMapper
                // The casts run before this constructor. A provider that yields the wrong type
                // therefore still makes this branch throw, even though neither value reaches the
                // result.
                catalogmapping.CatalogMapper()
            }
            // Its first dependency has the type that id 11 constructs.
            10 -> ru.cynetro.petrovich.catalog.domain.GetCatalogDashboardScreenModel(
                dependencyB.get() as ru.cynetro.petrovich.catalog.domain.GetDashboardPromosAndCategoriesUseCase,
                dependencyC.get() as ru.cynetro.petrovich.catalog.domain.GetDashboardFavoriteCategoriesUseCase
            )
            11 -> ru.cynetro.petrovich.catalog.domain.GetDashboardPromosAndCategoriesUseCase(
                dependencyB.get() as catalog.usecase.CategoryByFlagUseCase,
                dependencyC.get() as catalog.usecase.CategoryListUseCase
            )
            // Ids 12, 13 and 21 all take UpdateProductsByWidgetsProductsUseCase as their second
            // dependency. Ids 12 and 21 also expect the same first type, so one pair of providers
            // fits both, and only the id decides which use case comes back.
            12 -> ru.cynetro.petrovich.catalog.domain.GetProductKitsUseCase(
                dependencyB.get() as api2.CompareRemoteSource,
                dependencyC.get() as ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
            )
            13 -> catalog.usecase.SearchPagingUseCase(
                dependencyB.get() as api2.CatalogSearchRemoteSource,
                dependencyC.get() as ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
            )
            // Its first dependency has the type built by id 8, and the object made here is the
            // type id 20 expects from dependencyC.
            14 -> ru.cynetro.petrovich.catalog.domain.RefreshProductsStatesUseCase(
                dependencyB.get() as ru.cynetro.petrovich.cartcore.domain.GetCartUseCase,
                dependencyC.get() as ru.cynetro.petrovich.catalog.domain.GetSectionUserSettingsUseCase
            )
            15 -> reviews.ReviewsInteractor(
                dependencyB.get() as reviews.ReviewsRepository,
                dependencyC.get() as catalog.usecase.ReviewsPagingUseCase
            )
            16 -> ru.cynetro.petrovich.catalogcore.domain.GetWidgetsProductsUseCase(
                dependencyB.get() as widgets.WidgetsRepository,
                dependencyC.get() as app.widget.url.WidgetUrlsKt
            )
            17 -> ru.cynetro.petrovich.chat.managers.ChatHelper(
                dependencyB.get() as android.content.Context,
                dependencyC.get() as session2.SessionStorage
            )
            // The AppInfoRepository built here is the type id 19 casts dependencyC to.
            18 -> ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository(
                dependencyB.get() as android.app.Application,
                dependencyC.get() as device.id.DeviceId
            )
            19 -> ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository(
                dependencyB.get() as android.content.Context,
                dependencyC.get() as ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
            )
            20 -> ru.cynetro.petrovich.data.network.FetchProfileExtraDataAfterSignInImpl(
                dependencyB.get() as ru.cynetro.petrovich.catalog.domain.RefreshLikesAndDislikesReviewsIdsUseCase,
                dependencyC.get() as ru.cynetro.petrovich.catalog.domain.RefreshProductsStatesUseCase
            )
            21 -> ru.cynetro.petrovich.domain.catalog.GetProductsAnalogueUseCaseImpl(
                dependencyB.get() as api2.CompareRemoteSource,
                dependencyC.get() as ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
            )
            22 -> composition.ComposedComponent(
                dependencyB.get() as composition.FirstComponent,
                dependencyC.get() as composition.SecondComponent
            )
            23 -> ru.cynetro.petrovich.main.data.repository.EltatraRepositoryImpl(
                dependencyB.get() as remote.GeoApi,
                dependencyC.get() as profile.mapper.CityShortMapper
            )
            // Ids 24 and the fallback branch below both take a DiffUtilItemCallbackFactory from
            // dependencyB, and differ only in their second dependency.
            24 -> ru.cynetro.petrovich.main.presentation.dashboard.block.image.proposition.DashboardPropositionAdapter(
                dependencyB.get() as app.diffutil.DiffUtilItemCallbackFactory,
                dependencyC.get() as ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper
            )
            25 -> app.wiring.NotificationPermissionManager(
                dependencyB.get() as android.content.Context,
                dependencyC.get() as app.storage.PreferenceStorageHolder
            )
            26 -> app.warehouse.mapper.WarehousesResponseMapper(
                dependencyB.get() as app.warehouse.mapper.WarehouseMapper,
                dependencyC.get() as common.mapper.MapBoundsMapper
            )
            27 -> ru.cynetro.petrovich.onboarding.domain.UpdateTokenUseCase(
                dependencyB.get() as session2.SessionStorage,
                dependencyC.get() as app.profile.data.SessionInteractor
            )
            // Any switchId not listed falls through to the OrderServicesAdapter branch below
            // instead of failing, including negative values and values above 28.
            28 -> orderfiltering.OrderFilterUseCase(
                dependencyB.get() as order.repository.OrderRepository,
                dependencyC.get() as orders.filter.OrderFilterFactory
            )
            else -> app.orders.services.OrderServicesAdapter(
                dependencyB.get() as app.diffutil.DiffUtilItemCallbackFactory,
                dependencyC.get() as app.format.PriceFormatter
            )
        }
    }
}
