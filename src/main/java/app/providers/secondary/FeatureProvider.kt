/*
 * Acts as a javax.inject.Provider that builds one of many dependencies from a single upstream
 * provider. Each get call fetches source.get(), casts it to the type the branch for switchId
 * expects and passes it to a new instance's constructor, so switchId and the object that source
 * yields must agree. A mismatch fails with ClassCastException when get runs, not when this
 * provider is constructed. Nothing is cached: every call builds a fresh object and calls
 * source.get() again.
 */
package app.providers.secondary

import android.content.Context
import app.browser.CustomTabRequestFactory
import profile.citystorage.ProfileCityStorage
import crypto.AesKeyProvider
import deeplink2.DeeplinkDestinations
import app.deeplink3.DocumentDeeplinkHandler
import diffcallback.DiffCallbackHolder
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import orders.estimate.context.EstimateItemGrouper
import estimates.di.EstimatesRepository
import fieldvalidation.FieldValidator
import app.links.LinkResultFactory
import app.navigation.links.PhoneEditLinkProvider
import app.navigation.links.ResourceLinkProvider
import order.repository.OrderRepository
import app.mapping.OrderDetailsMapper
import app.mapping.OrderResponseMapper
import orders.GetOrdersUseCase
import orders.RegisterSbpPaymentUseCase
import orders.GetPaymentMethodsUseCase
import pinconfig.PinCodeFirebaseConfig
import pincode.PinCodeInteractor
import app.play.GooglePlayServicesChecker
import profilecache.SettingsStorage
import app.profile.data.ProfileInteractor
import app.navigation4.ProfileNavigationCommands
import app.profile.service.ProfileService
import navigation.links.PromoDestinationFactory
import promos.GetPromoProductsUseCase
import app.promos.PromosApi
import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.main.domain.SetOnboardingPageCompletedUseCase
import ru.cynetro.petrovich.navigation.data.repository.FenvaLinRepository
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository
import ru.cynetro.petrovich.profile.domain.CheckPasswordConfirmUseCase
import ru.cynetro.petrovich.profile.domain.CreateErrorReportUseCase
import ru.cynetro.petrovich.profile.domain.SetLastKnownLoyaltyUseCase
import ru.cynetro.petrovich.scanbarcode.domain.FindWarehouseByQrUseCase
import settings.ClearSettingsUseCase
import loyalty.deeplinks.IdUriProvider
import app.usecases.EstimateBroServicesPagingFactory
import app.usecases.RefreshProfileUseCase
import validation.PasswordConfirmValidator
import validdata.ValidDataMapper
import app.validation2.ValidDataMapperHolder
import app.wiring.WebDestinationFactory

/** Creates the dependency selected by [switchId] from the single [source]. */
class FeatureProvider(
    private val source: javax.inject.Provider<Any>,
    private val switchId: Int,
) : javax.inject.Provider<Any> {
    /**
     * Returns Any, so callers must cast the result to the type their switchId selects; for
     * example, switchId 6 returns a GetOrdersUseCase built from an OrderRepository.
     */
    override fun get(): Any =
        when (switchId) {
            0 -> LoyaltyDetailMapper(source.get() as LoyaltyTypeMapper)
            // FieldValidator is fixed to ValidatedFields.LOYALTY_CARD_NUMBER, with the
            // ResourceProvider from source as its second argument and true as its third.
            1 -> {
                val resourceRepo = source.get() as ResourceProvider
                FieldValidator(ValidatedFields.LOYALTY_CARD_NUMBER, resourceRepo, true)
            }
            2 -> SetOnboardingPageCompletedUseCase(source.get() as ProfileInteractor)
            // Branches 3, 4, 10, 11, 13 to 17 and 24 all take a Context, so source must yield a
            // Context for those switch values.
            3 -> GooglePlayServicesChecker(source.get() as Context)
            4 -> IdUriProvider(source.get() as Context)
            5 -> {
                // source.get() is still called and cast here, so a source that is not a
                // DiffUtilItemCallbackFactory throws here just as in the other branches; the
                // holder wraps a new ItemDiffCallback on each call.
                source.get() as DiffUtilItemCallbackFactory
                // the factory only hands out a plain item callback
                DiffCallbackHolder(ItemDiffCallback())
            }
            6 -> GetOrdersUseCase(source.get() as OrderRepository)
            // Branches 7 and 8 both take a PaymentRepository, and 19, 21 and 22 take a
            // ProfileService, yet each call still builds its own use case.
            7 -> GetPaymentMethodsUseCase(source.get() as PaymentRepository)
            8 -> RegisterSbpPaymentUseCase(source.get() as PaymentRepository)
            9 -> OrderDetailsMapper(source.get() as OrderResponseMapper)
            10 -> AesKeyProvider(source.get() as Context)
            11 -> LinkResultFactory(source.get() as Context)
            12 -> DocumentDeeplinkHandler(source.get() as DeeplinkDestinations)
            13 -> PromoDestinationFactory(source.get() as Context)
            14 -> EstimateItemGrouper(source.get() as Context)
            15 -> PhoneEditLinkProvider(source.get() as Context)
            16 -> ResourceLinkProvider(source.get() as Context)
            17 -> ProfileNavigationCommands(source.get() as Context)
            18 -> GetPromoProductsUseCase(source.get() as PromosApi)
            19 -> CreateErrorReportUseCase(source.get() as ProfileService)
            20 -> EstimateBroServicesPagingFactory(source.get() as EstimatesRepository)
            21 -> RefreshProfileUseCase(source.get() as ProfileService)
            22 -> SetLastKnownLoyaltyUseCase(source.get() as ProfileService)
            23 -> CheckPasswordConfirmUseCase(source.get() as PasswordConfirmValidator)
            24 -> ProfileCityStorage(source.get() as Context)
            25 -> WebDestinationFactory(source.get() as CustomTabRequestFactory)
            26 -> FindWarehouseByQrUseCase(source.get() as FenvaLinRepository)
            27 -> ClearSettingsUseCase(source.get() as SettingsStorage)
            // Any switchId outside 0 to 28, such as 29 or -1, falls to the else branch and yields
            // a PinCodeInteractor. An out-of-range id therefore needs a PinCodeFirebaseConfig from
            // source and does not raise an error of its own.
            28 -> ValidDataMapperHolder(source.get() as ValidDataMapper)
            else -> PinCodeInteractor(source.get() as PinCodeFirebaseConfig)
        }
}
