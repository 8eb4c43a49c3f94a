/*
 * Builds one of thirty objects, chosen by a fixed index, and each takes its single dependency from
 * a Lazy. get() switches on the index and casts the value from dependencies.get() to the type that
 * object's constructor needs. The index and the dependency must therefore be paired correctly when
 * the provider is made, or the cast throws ClassCastException. Every call to get() runs a
 * constructor, so each call builds a new object.
 */
package app.providers

import android.content.Context
import app.deeplink2.ReviewRulesDeeplinks
import app.intents.IntentFactory
import app.links2.OrderLinkFactory
import app.navigation.deeplink.EstimateDeeplinkFactory
import app.navigation.deeplink.OrderDeeplinkCommands
import app.navigation.links.NavigationCommandLinkProvider
import app.orders.ContextHolder
import app.profile.data.ProfileInteractor
import app.profile.service.CompanyService
import app.profile.service.ProfileService
import app.remote.api.LoyaltyApi
import app.resources.ResourceProvider
import app.scanbarcode.ScanBarcodeDialogDestinations
import app.scanbarcode.presentation.ScanBarcodeRouter
import app.services.mapping.RemoteServiceMapper
import app.services.mapping.ServiceTypeMapper
import app.usecases.EstimateServicesPagingFactory
import app.usecases.GetCompanyUseCase
import app.wiring.SberPayLauncher
import app.wiring.WebDestinationFactory
import common.mapper.GeoPointMapper
import contexts.ContextProvider
import estimate.rooms.EstimateRoomsViewModel
import estimate.ui.EstimateNavigation
import estimates.di.EstimatesRepository
import lazy.Lazy
import navigationinfo.LoadNavigationInfoUseCase
import order.repository.OrderRepository
import preferences.UserIndependentPreferencesStorage
import prefs.PreferenceStorageHolder
import profile.mapper.CityShortMapper
import provider.Provider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.navigation.data.repository.FenvaLinRepository
import ru.cynetro.petrovich.onboarding.domain.SetOnboardingShownUseCase
import ru.cynetro.petrovich.orders.domain.SearchOrderUseCase
import ru.cynetro.petrovich.orders.domain.order.RefundOrderUseCase
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository
import ru.cynetro.petrovich.profile.domain.GetEstimateItemsOnRoomsOrWorkTypesUseCase
import ru.cynetro.petrovich.profile.domain.GetLoyaltyCongratulationsDialogTypeUseCase
import ru.cynetro.petrovich.profile.domain.SignInOrUpFlowCompletedUseCase
import ru.cynetro.petrovich.service.presentation.services.subdivisions.filtration.TorlaNorViewModel
import session.SessionRepositoryImpl
import subdivisions.SubdivisionsFilterUseCase
import subdivisions.SubdivisionsProfileSource
import validation.DefaultFieldValidator
import wrappers.ContextWrapper

/**
 * index is fixed at construction and decides which object get() builds. dependencies supplies that
 * object's one constructor argument.
 */
class ServiceProvider(
    private val dependencies: Lazy,
    private val index: Int,
) : Provider {

    /**
     * The return type is Any, so callers must cast the result to the type their index produces.
     */
    override fun get(): Any {
        // Indexes 0 to 28 map to named cases. Every other value, including negative numbers and
        // anything from 29 up, falls to the else branch and builds SessionRepositoryImpl from a
        // LoyaltyApi.
        return when (index) {
            // Example: a provider made with index 0 builds GetProfileUseCase and needs
            // dependencies to yield a ProfileService. Any other type throws ClassCastException at
            // this cast.
            0 -> GetProfileUseCase(dependencies.get() as ProfileService)
            1 -> SberPayLauncher(dependencies.get() as Context)
            2 -> PreferenceStorageHolder(dependencies.get() as UserIndependentPreferencesStorage)
            3 -> LoadNavigationInfoUseCase(dependencies.get() as FenvaLinRepository)
            4 -> SetOnboardingShownUseCase(dependencies.get() as ProfileInteractor)
            5 -> SearchOrderUseCase(dependencies.get() as OrderRepository)
            6 -> RefundOrderUseCase(dependencies.get() as PaymentRepository)
            7 -> ContextHolder(dependencies.get() as Context)
            8 -> EstimateDeeplinkFactory(dependencies.get() as Context)
            9 -> OrderDeeplinkCommands(dependencies.get() as Context)
            10 -> ReviewRulesDeeplinks(dependencies.get() as Context)
            11 -> ContextProvider(dependencies.get() as Context)
            12 -> OrderLinkFactory(dependencies.get() as Context)
            13 -> NavigationCommandLinkProvider(dependencies.get() as WebDestinationFactory)
            14 -> ContextWrapper(dependencies.get() as Context)
            15 -> CityShortMapper(dependencies.get() as GeoPointMapper)
            16 -> GetCompanyUseCase(dependencies.get() as CompanyService)
            17 -> GetLoyaltyCongratulationsDialogTypeUseCase(dependencies.get() as ProfileService)
            18 -> EstimateServicesPagingFactory(dependencies.get() as EstimatesRepository)
            19 -> SignInOrUpFlowCompletedUseCase(dependencies.get() as ProfileService)
            // Unlike the other cases, this validator also receives the
            // ValidatedFields.ERROR_REPORT_NAME constant and false alongside its dependency.
            20 -> DefaultFieldValidator(ValidatedFields.ERROR_REPORT_NAME, dependencies.get() as ResourceProvider, false)
            21 -> EstimateNavigation(dependencies.get() as IntentFactory)
            22 -> EstimateRoomsViewModel(dependencies.get() as GetEstimateItemsOnRoomsOrWorkTypesUseCase)
            // A fully qualified name is needed because a different PreferenceStorageHolder is
            // already imported for index 2. Both are built from UserIndependentPreferencesStorage.
            23 -> ru.cynetro.petrovich.preferences2.PreferenceStorageHolder(dependencies.get() as UserIndependentPreferencesStorage)
            24 -> ScanBarcodeDialogDestinations(dependencies.get() as IntentFactory)
            25 -> ScanBarcodeRouter(dependencies.get() as IntentFactory)
            26 -> RemoteServiceMapper(dependencies.get() as ServiceTypeMapper)
            27 -> SubdivisionsProfileSource(dependencies.get() as ProfileService)
            28 -> TorlaNorViewModel(dependencies.get() as SubdivisionsFilterUseCase)
            else -> SessionRepositoryImpl(dependencies.get() as LoyaltyApi)
        }
    }
}
