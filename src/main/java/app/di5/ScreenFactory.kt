/*
 * Builds, on each get call, one of thirteen kinds of object, chosen by the integer selector fixed
 * at construction. Both javax.inject.Provider aliases (a_2, c_2) refer to the same interface, so
 * this class is itself a provider built from five inputs. Selectors 0 to 11 read the four
 * positional providers and then extra, which they treat as a fifth provider. They cast each result
 * to the type that branch needs and pass all five to a new object's constructor. Any other
 * selector, including the 12 set by the secondary constructor, builds a Gson instance from four
 * date adapters and treats extra as a TimeoutConfigurator.
 */
package app.di5

import B6.l_2
import typeadapterfactories.DateOnlyAdapterFactory
import typeadapterfactories.DateTimeAdapterFactory
import typeadapterfactories.DateTimeWithMsTimeZoneAdapterFactory
import typeadapterfactories.DateTimeWithTimeZoneAdapterFactory
import barcode.CameraOnboardingRepository
import android.content.Context
import app.api.model.TimestampHolder
import app.catalog.ui.CatalogFormatter
import app.deeplink.DeepLinkResolver
import app.diffutil.DiffUtilItemCallbackFactory
import app.format.PhoneParser
import app.format.PriceFormatter
import app.intents.GmsCheckManager
import app.loyalty2.CodeFormatter
import app.navigation3.DialogMessageFactory
import app.navigation3.IntentHelperAction
import app.network.di.TimeoutConfigurator
import app.delivery.lookup.StringProvider
import app.usecases.Refreshable
import app.usecases.SendCodeAction
import app.validation.usecase.PhoneValidationUseCase
import app.phoneinput.OutDestinations
import app.phoneinput.PhoneInputViewModel
import auth.profile.ProfileAuthService
import catalog.usecase.BrandCatalogUseCase
import catalog.usecase.CategoryCatalogUseCase
import catalog.usecase.SearchCatalogUseCase
import catalog.usecase.ValueFetcher
import catalog.usecase.ValueLoader
import chat.usecases.ChatMessagesLoadUseCase
import com.google.gson.GsonBuilder
import javax.inject.Provider as c_2
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import json.JsonConverter
import javax.inject.Provider as a_2
import order.repository.OrderRepository
import orders.filter.SberPayHelper
import ru.cynetro.petrovich.orders.presentation.order.content.payment.OrderPaymentAdapter
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository
import promos.GetPromoDetailsUseCase
import promos.GetPromoProductsUseCase
import ru.cynetro.petrovich.auth.domain.HandleSkipPhoneInputUseCase
import ru.cynetro.petrovich.auth.domain.SignInByEmailOrLoginUseCase
import ru.cynetro.petrovich.cartcore.domain.CartRelocateUseCase
import ru.cynetro.petrovich.catalog.domain.GetCreateReviewOrQuestionDataUseCase
import ru.cynetro.petrovich.catalog.domain.GetProductUseCase
import ru.cynetro.petrovich.chat.domain.GetChatUserInfoUseCase
import ru.cynetro.petrovich.chat.domain.InitWebimUseCase
import ru.cynetro.petrovich.chat.managers.ChatHelper
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonnetwork.data.typeadapters.DateOnlyAdapter
import ru.cynetro.petrovich.commonnetwork.data.typeadapters.DateTimeAdapter
import ru.cynetro.petrovich.commonnetwork.data.typeadapters.DateTimeWithMsTimeZoneAdapter
import ru.cynetro.petrovich.commonnetwork.data.typeadapters.DateTimeWithTimeZoneAdapter
import ru.cynetro.petrovich.deeplinksandpush.push.NotificationHelper
import ru.cynetro.petrovich.domain.filter.ResetAllFiltersUseCaseImpl
import domain.estimates.CancelEstimateUseCase
import domain.estimates.CreateEstimateUseCase
import domain.estimates.RenameEstimateUseCase
import domain.estimates.UpdateEstimateTitleUseCase
import ru.cynetro.petrovich.estimatescore.presentation.estimateoperations.EstimateOperationsViewModel
import ru.cynetro.petrovich.eltatra.domain.GetCartForAnotherCityAndCityInfoUseCase
import ru.cynetro.petrovich.eltatra.presentation.cartrelocate.CartRelocateViewModelDelegate
import ru.cynetro.petrovich.orders.domain.order.GetOrderScreenModelUseCase
import ru.cynetro.petrovich.profile.domain.GetCardBindingUseCase
import ru.cynetro.petrovich.profile.domain.SignInOrUpFlowCompletedUseCase
import ru.cynetro.petrovich.profile.domain.StoreLocalCityUseCase
import ru.cynetro.petrovich.profile.domain.StoreProfileUseCase
import ru.cynetro.petrovich.scanbarcode.domain.FindWarehouseByCodeUseCase
import ru.cynetro.petrovich.scanbarcode.domain.FindWarehouseByQrUseCase
import ru.cynetro.petrovich.scanbarcode.presentation.order.FindOrderByScanBarCodeViewModel
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import validation3.HandleChangeCityUseCase
import session2.SessionStorage
import signin.SignInCallbacks
import signin.SignInOutDestinations
import signin.SignInViewModel

/**
 * The four dependency fields are positional, and what they must supply depends on selector. For
 * example, firstDependency must yield a ProfileAuthService under selector 0 but a PhoneParser
 * under selector 1. extra is typed Any because branches 0 to 11 cast it to a provider while the
 * default branch casts it to TimeoutConfigurator. A mismatch between selector and inputs is not
 * detected here at construction and shows up only as a ClassCastException when get runs.
 */
class ScreenFactory(
    private val firstDependency: a_2<*>,
    private val secondDependency: a_2<*>,
    private val thirdDependency: a_2<*>,
    private val fourthDependency: a_2<*>,
    private val extra: Any,
    private val selector: Int
): c_2<Any> {

    /**
     * Nothing is cached in this class: every branch calls a constructor or GsonBuilder.create, so
     * two calls on the same instance return two distinct objects. Whether the inputs are shared
     * depends on the providers passed in.
     */
    override fun get(): Any {
        // There is no range check on selector, so a negative value or anything above 11 falls
        // through to the Gson branch rather than failing.
        when (selector) {
            // Selector 0 reads the providers in order first, second, third, fourth, then extra,
            // before the constructor runs. If any get throws or any cast fails, no object is
            // built, and providers already read are not rolled back; the same order and behaviour
            // hold in branches 1 to 11.
            0 -> {
                val authRepository = firstDependency.get() as ProfileAuthService
                val storeProfileUseCase = secondDependency.get() as StoreProfileUseCase
                val signInOrUpFlowCompletedUseCase = thirdDependency.get() as SignInOrUpFlowCompletedUseCase
                val refreshable = fourthDependency.get() as Refreshable
                // Here AnalyticsManager comes from extra, as in selector 7, whereas selector 8
                // takes it from the fourth slot, so bindings for these selectors are not
                // interchangeable.
                val subfeatureanalitics = (this.extra as a_2<*>).get() as AnalyticsManager
                return SignInByEmailOrLoginUseCase(authRepository, storeProfileUseCase, signInOrUpFlowCompletedUseCase, refreshable, subfeatureanalitics)
            }
            1 -> {
                val phoneParser = firstDependency.get() as PhoneParser
                val validatePhoneUseCase = secondDependency.get() as PhoneValidationUseCase
                // This is the SignInUseCase in the same package, whose execute maps a null login
                // type to LoginType.PHONE and a null login to an empty string before calling
                // ProfileAuthService.login.
                val signInUseCase = thirdDependency.get() as SignInUseCase
                val signInCallbacks = fourthDependency.get() as SignInCallbacks
                val signInOutDestinations = (this.extra as a_2<*>).get() as SignInOutDestinations
                return SignInViewModel(phoneParser, validatePhoneUseCase, signInUseCase, signInCallbacks, signInOutDestinations)
            }
            // Selector 2 shares its first two inputs, PhoneParser and PhoneValidationUseCase, with
            // selector 1 but differs in the last three.
            2 -> {
                val phoneParser = firstDependency.get() as PhoneParser
                val validatePhoneUseCase = secondDependency.get() as PhoneValidationUseCase
                val sendCodeAction = thirdDependency.get() as SendCodeAction
                val handleSkipPhoneInputUseCase = fourthDependency.get() as HandleSkipPhoneInputUseCase
                val outDestinations = (this.extra as a_2<*>).get() as OutDestinations
                return PhoneInputViewModel(phoneParser, validatePhoneUseCase, sendCodeAction, handleSkipPhoneInputUseCase, outDestinations)
            }
            // Selector 3 builds GetCreateReviewOrQuestionDataUseCase, with StringProvider supplied
            // through extra.
            3 -> {
                val sessionStorage = firstDependency.get() as SessionStorage
                val valueLoader = secondDependency.get() as ValueLoader
                val valueFetcher = thirdDependency.get() as ValueFetcher
                val getProductUseCase = fourthDependency.get() as GetProductUseCase
                val stringProvider = (this.extra as a_2<*>).get() as StringProvider
                return GetCreateReviewOrQuestionDataUseCase(sessionStorage, valueLoader, valueFetcher, getProductUseCase, stringProvider)
            }
            // Selectors 4 and 5 both take ChatHelper and SessionStorage, but in different slots:
            // ChatHelper is second and SessionStorage third in selector 4, while SessionStorage is
            // second and ChatHelper comes from extra in selector 5.
            4 -> {
                val repository = firstDependency.get() as AppInfoRepository
                val chatHelper = secondDependency.get() as ChatHelper
                val sessionStorage = thirdDependency.get() as SessionStorage
                val getChatUserInfoUseCase = fourthDependency.get() as GetChatUserInfoUseCase
                val chatMessagesLoadUseCase = (this.extra as a_2<*>).get() as ChatMessagesLoadUseCase
                return InitWebimUseCase(repository, chatHelper, sessionStorage, getChatUserInfoUseCase, chatMessagesLoadUseCase)
            }
            5 -> {
                val context = firstDependency.get() as Context
                val sessionStorage = secondDependency.get() as SessionStorage
                val jsonConverter = thirdDependency.get() as JsonConverter
                val deepLinkResolver = fourthDependency.get() as DeepLinkResolver
                val chatHelper = (this.extra as a_2<*>).get() as ChatHelper
                return NotificationHelper(context, sessionStorage, jsonConverter, deepLinkResolver, chatHelper)
            }
            // Selector 6 gathers four catalog and promo use cases plus SearchCatalogUseCase from
            // extra into ResetAllFiltersUseCaseImpl.
            6 -> {
                val categoryCatalogUseCase = firstDependency.get() as CategoryCatalogUseCase
                val brandCatalogUseCase = secondDependency.get() as BrandCatalogUseCase
                val getPromoDetailsUseCase = thirdDependency.get() as GetPromoDetailsUseCase
                val getPromoProductsUseCase = fourthDependency.get() as GetPromoProductsUseCase
                val searchCatalogUseCase = (this.extra as a_2<*>).get() as SearchCatalogUseCase
                return ResetAllFiltersUseCaseImpl(categoryCatalogUseCase, brandCatalogUseCase, getPromoDetailsUseCase, getPromoProductsUseCase, searchCatalogUseCase)
            }
            7 -> {
                val createEstimateUseCase = firstDependency.get() as CreateEstimateUseCase
                val renameEstimateUseCase = secondDependency.get() as RenameEstimateUseCase
                val updateEstimateTitleUseCase = thirdDependency.get() as UpdateEstimateTitleUseCase
                val cancelEstimateUseCase = fourthDependency.get() as CancelEstimateUseCase
                val subfeatureanalitics = (this.extra as a_2<*>).get() as AnalyticsManager
                return EstimateOperationsViewModel(createEstimateUseCase, renameEstimateUseCase, updateEstimateTitleUseCase, cancelEstimateUseCase, subfeatureanalitics)
            }
            // In selector 8, AnalyticsManager sits in the fourth slot and StoreLocalCityUseCase
            // comes from extra, the reverse of how analytics is passed in selectors 0 and 7.
            8 -> {
                val getCartForAnotherCityAndCityInfoUseCase = firstDependency.get() as GetCartForAnotherCityAndCityInfoUseCase
                val cartRelocateUseCase = secondDependency.get() as CartRelocateUseCase
                val validateUseCase = thirdDependency.get() as HandleChangeCityUseCase
                val manager = fourthDependency.get() as AnalyticsManager
                val storeLocalCityUseCase = (this.extra as a_2<*>).get() as StoreLocalCityUseCase
                return CartRelocateViewModelDelegate(getCartForAnotherCityAndCityInfoUseCase, cartRelocateUseCase, validateUseCase, manager, storeLocalCityUseCase)
            }
            // Selector 9 expects a SberPayHelper in the fourth slot and passes it to
            // GetOrderScreenModelUseCase as its fourth argument.
            9 -> {
                val orderRepository = firstDependency.get() as OrderRepository
                val paymentRepository = secondDependency.get() as PaymentRepository
                val gmsCheckManager = thirdDependency.get() as GmsCheckManager
                val orderFilterPrefs = fourthDependency.get() as SberPayHelper
                val getCardBindingUseCase = (this.extra as a_2<*>).get() as GetCardBindingUseCase
                return GetOrderScreenModelUseCase(orderRepository, paymentRepository, gmsCheckManager, orderFilterPrefs, getCardBindingUseCase)
            }
            10 -> {
                val diffUtilItemCallbackFactory = firstDependency.get() as DiffUtilItemCallbackFactory
                val priceFormatter = secondDependency.get() as PriceFormatter
                val catalogFormatter = thirdDependency.get() as CatalogFormatter
                val codeFormatter = fourthDependency.get() as CodeFormatter
                // This is a separate type from the PriceFormatter in the second slot; the adapter
                // receives both formatters, so a binding must supply each one.
                val priceFormatterExtra = (this.extra as a_2<*>).get() as app.coupon.CouponPriceFormatter
                return OrderPaymentAdapter(diffUtilItemCallbackFactory, priceFormatter, catalogFormatter, codeFormatter, priceFormatterExtra)
            }
            11 -> {
                val findWarehouseByCodeUseCase = firstDependency.get() as FindWarehouseByCodeUseCase
                val findWarehouseByQRUseCase = secondDependency.get() as FindWarehouseByQrUseCase
                // Selector 11 expects a CameraOnboardingRepository in the third slot and passes it
                // to FindOrderByScanBarCodeViewModel.
                val barcodeScanUseCase = thirdDependency.get() as CameraOnboardingRepository
                val intentHelperAction = fourthDependency.get() as IntentHelperAction
                val dialogMessageFactory = (this.extra as a_2<*>).get() as DialogMessageFactory
                return FindOrderByScanBarCodeViewModel(findWarehouseByCodeUseCase, findWarehouseByQRUseCase, barcodeScanUseCase, intentHelperAction, dialogMessageFactory)
            }
            else -> {
                // Only in this branch is extra the value itself rather than a provider. It is cast
                // before any adapter provider is read, so a wrong type fails before the four
                // providers are touched.
                val timeoutConfigurator = this.extra as TimeoutConfigurator
                val dateTimeAdapter = firstDependency.get() as DateTimeAdapter
                val dateOnlyAdapter = secondDependency.get() as DateOnlyAdapter
                val dateTimeWithMsAdapter = thirdDependency.get() as DateTimeWithMsTimeZoneAdapter
                val dateTimeWithTzAdapter = fourthDependency.get() as DateTimeWithTimeZoneAdapter
                // Each map key is a distinct type, so iteration order does not change which
                // adapter serves which type. OffsetDateTime is bound to the ms-time-zone adapter
                // and TimestampHolder to the time-zone adapter. Gson's registerTypeAdapter throws
                // IllegalArgumentException unless the adapter is a TypeAdapter, JsonSerializer,
                // JsonDeserializer or InstanceCreator.
                val builder = GsonBuilder().apply {
                    mapOf<Type, Any>(
                        LocalDateTime::class.java to dateTimeAdapter,
                        LocalDate::class.java to dateOnlyAdapter,
                        OffsetDateTime::class.java to dateTimeWithMsAdapter,
                        TimestampHolder::class.java to dateTimeWithTzAdapter
                    ).forEach { (type, adapter) ->
                        registerTypeAdapter(type, adapter)
                    }
                }
                // The built Gson is passed to l_2.o first. Because also returns its receiver, the
                // caller gets that same instance whatever the call does.
                return builder.create().also { gson ->
                    l_2.o(gson)
                }
            }
        }
    }

    // Gson provider built from the module and the singleton date adapter factories
    constructor(module: TimeoutConfigurator) : this(
        DateTimeAdapterFactory.InstanceHolder.INSTANCE,
        DateOnlyAdapterFactory.InstanceHolder.INSTANCE,
        DateTimeWithMsTimeZoneAdapterFactory.InstanceHolder.INSTANCE,
        DateTimeWithTimeZoneAdapterFactory.InstanceHolder.INSTANCE,
        module,
        12
    )
}
