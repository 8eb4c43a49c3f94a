/*
 * Acts as a single javax.inject.Provider that builds one of many object types, chosen by index,
 * from three dependencies. For indexes 0 to 15 all three dependencies are providers, and each get
 * result is cast to the type the chosen constructor expects. Any other index builds a contacts
 * repository from only the first two. Each call to get constructs a new instance and the class
 * keeps no cached object, so reuse is up to the caller. The secondary constructor reorders its
 * arguments and fixes the index at 16.
 */
package app.di5

import app.usecases.EstimatesPagingUseCase
import app.usecases.Refreshable
import app.usecases.ResettableAction
import app.product.mapping.ProductDeliveryTypeMapper
import app.product.mapping.BelleNixSubdivisionMapper
import app.product.mapping.BelleNixWaysMapper
import catalog.models.BelleNixWayTypeMapper
import app.format.PhoneParser
import app.format.PriceFormatter
import app.diffutil.DiffUtilItemCallbackFactory
import app.cart.presentation.ResourcesHolder
import app.cart.summary.CartSummaryListener
import app.resources.ResourceProvider
import app.registry.MapHolder
import app.validation5.AlphanumericValidator
import app.validation5.CheckBoxValidation
import app.validation5.EmailOrLoginValidator
import app.validation5.EmailValidator
import app.validation.usecase.EmailValidationUseCase
import validation3.FirstNameValidationUseCase
import app.di.factory2.CartRepository
import app.di.modules.CartParamsFactory
import app.contacts2.ContactMapper
import app.contacts4.UserContactsApi
import contacts.repository.ContactRepository
import contacts2.ContactsPagingSource
import contacts.checkout2.ContactActionFactory
import contacts.checkout2.CheckoutContactListViewModel
import contacts.edit.EditContactViewModel
import api2.BrandCatalogRemoteSource
import catalog.usecase.CategoryProductsUseCase
import app.ui.orderpayment.OrderPaymentViewModel
import session2.SessionStorage
import preferences.AppPreferencesStorage
import preferences.UserIndependentPreferencesStorage
import profile.citystorage.ProfileCityStorage
import app.profile.service.ProfileService
import orders.estimate.context.ContextHolder
import app.estimate.create.CreateEstimateTitleDirections
import app.profile.errorreport.ErrorReportViewModel
import chat.usecases.ChatFeatureFactory
import app.services.ServicesNavigator
import app.services.ServicesView
import app.services.ServicesViewModel
import ru.cynetro.petrovich.auth.domain.ValidateSignUpFieldsUseCase
import ru.cynetro.petrovich.cart.domain.cart.CartCheckCouponUseCase
import ru.cynetro.petrovich.cart.domain.checkout.TrackAddShippingInfoEventUseCase
import ru.cynetro.petrovich.cart.presentation.cart.content.summary.CartSummaryAdapter
import ru.cynetro.petrovich.cartcore.domain.GetCachedCartUseCase
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.commonstorage.data.preferences.SecuredSharedPreferences
import ru.cynetro.petrovich.contacts.data.domain.ValidateAddOrEditContactFieldsUseCase
import ru.cynetro.petrovich.contacts.data.repository.ContactsRepositoryImpl
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository
import ru.cynetro.petrovich.profile.data.db.DatabaseStorage
import ru.cynetro.petrovich.profile.domain.CreateErrorReportUseCase
import ru.cynetro.petrovich.profile.domain.DeleteProfileUseCase
import ru.cynetro.petrovich.profile.domain.GetCardBindingUseCase
import ru.cynetro.petrovich.profile.domain.ProfileLocalLogoutUseCase
import ru.cynetro.petrovich.profile.domain.ValidateErrorReportFieldsUseCase
import ru.cynetro.petrovich.profile.presentation.estimates.EstimatesViewModel
import ru.cynetro.petrovich.service.domain.GetServicesUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager

// index selects which of the three-dependency objects is built
class ServiceProvider(
    val firstProvider: javax.inject.Provider<*>,
    val secondProvider: javax.inject.Provider<*>,
    val thirdProvider: Any,
    val index: Int
) : javax.inject.Provider<Any> {

    /**
     * Puts second into firstProvider, third into secondProvider and first into thirdProvider;
     * index 16 matches no numbered case, so get always takes the else branch.
     */
    constructor(first: CartParamsFactory, second: javax.inject.Provider<*>, third: ChatFeatureFactory) :
        this(second, third, first, 16)

    /**
     * Each branch calls get on the three providers in the order of the constructor's parameters; a
     * provider returning the wrong type throws ClassCastException here, at get time, not when this
     * provider is created.
     */
    override fun get(): Any = when (index) {
        // thirdProvider is cast to a Provider before its get, so passing a plain object in that
        // slot fails for indexes 0 to 15.
        0 -> ValidateSignUpFieldsUseCase(
            firstProvider.get() as FirstNameValidationUseCase,
            secondProvider.get() as EmailValidationUseCase,
            (thirdProvider as javax.inject.Provider<*>).get() as CheckBoxValidation
        )
        // Dependencies are fetched again on every call, so whether they are shared or fresh
        // depends only on the providers passed in.
        1 -> CartCheckCouponUseCase(
            firstProvider.get() as CartRepository,
            secondProvider.get() as ResourcesHolder,
            (thirdProvider as javax.inject.Provider<*>).get() as ResourceProvider
        )
        2 -> TrackAddShippingInfoEventUseCase(
            firstProvider.get() as GetCachedCartUseCase,
            secondProvider.get() as AnalyticsManager,
            (thirdProvider as javax.inject.Provider<*>).get() as MapHolder
        )
        // The same dispatch builds an adapter here, so this provider's results are not limited to
        // use cases or view models.
        3 -> CartSummaryAdapter(
            firstProvider.get() as DiffUtilItemCallbackFactory,
            secondProvider.get() as PriceFormatter,
            (thirdProvider as javax.inject.Provider<*>).get() as CartSummaryListener
        )
        4 -> CheckoutContactListViewModel(
            firstProvider.get() as ContactsPagingSource,
            secondProvider.get() as ContactRepository,
            (thirdProvider as javax.inject.Provider<*>).get() as ContactActionFactory
        )
        5 -> EditContactViewModel(
            firstProvider.get() as PhoneParser,
            secondProvider.get() as ValidateAddOrEditContactFieldsUseCase,
            (thirdProvider as javax.inject.Provider<*>).get() as ContactRepository
        )
        6 -> CategoryProductsUseCase(
            firstProvider.get() as BrandCatalogRemoteSource,
            secondProvider.get() as UpdateProductsByWidgetsProductsUseCase,
            (thirdProvider as javax.inject.Provider<*>).get() as AnalyticsManager
        )
        7 -> BelleNixWaysMapper(
            firstProvider.get() as BelleNixWayTypeMapper,
            secondProvider.get() as ProductDeliveryTypeMapper,
            (thirdProvider as javax.inject.Provider<*>).get() as BelleNixSubdivisionMapper
        )
        8 -> EmailOrLoginValidator(
            firstProvider.get() as EmailValidator,
            secondProvider.get() as AlphanumericValidator,
            (thirdProvider as javax.inject.Provider<*>).get() as ResourceProvider
        )
        9 -> OrderPaymentViewModel(
            firstProvider.get() as PaymentRepository,
            secondProvider.get() as GetCardBindingUseCase,
            (thirdProvider as javax.inject.Provider<*>).get() as SessionStorage
        )
        // Indexes 10 and 12 take the same first two dependency types and differ only in the third.
        10 -> ProfileCityStorage(
            firstProvider.get() as SecuredSharedPreferences,
            secondProvider.get() as AppPreferencesStorage,
            (thirdProvider as javax.inject.Provider<*>).get() as UserIndependentPreferencesStorage
        )
        // ResettableAction and Refreshable are cast as interfaces, so any implementation the
        // providers return is accepted.
        11 -> DeleteProfileUseCase(
            firstProvider.get() as ProfileService,
            secondProvider.get() as ResettableAction,
            (thirdProvider as javax.inject.Provider<*>).get() as Refreshable
        )
        12 -> ProfileLocalLogoutUseCase(
            firstProvider.get() as SecuredSharedPreferences,
            secondProvider.get() as AppPreferencesStorage,
            (thirdProvider as javax.inject.Provider<*>).get() as DatabaseStorage
        )
        13 -> EstimatesViewModel(
            firstProvider.get() as EstimatesPagingUseCase,
            secondProvider.get() as CreateEstimateTitleDirections,
            (thirdProvider as javax.inject.Provider<*>).get() as ContextHolder
        )
        14 -> ErrorReportViewModel(
            firstProvider.get() as PhoneParser,
            secondProvider.get() as ValidateErrorReportFieldsUseCase,
            (thirdProvider as javax.inject.Provider<*>).get() as CreateErrorReportUseCase
        )
        // Last numbered case; any index above 15, or a negative one, falls through to the else
        // branch.
        15 -> ServicesViewModel(
            firstProvider.get() as GetServicesUseCase,
            secondProvider.get() as ServicesView,
            (thirdProvider as javax.inject.Provider<*>).get() as ServicesNavigator
        )
        else -> {
            // the module instance is only checked; the repository is built directly
            thirdProvider as CartParamsFactory
            // secondProvider must yield a ContactMapper; when the secondary constructor is used,
            // that slot holds the ChatFeatureFactory argument.
            ContactsRepositoryImpl(
                firstProvider.get() as UserContactsApi,
                secondProvider.get() as ContactMapper
            )
        }
    }
}
