/*
 * Builds the list of checkout service rows and tracks which service types the user has chosen.
 * These rows are the free lifting, lifting with a price estimate, and the other offered services.
 * Callers set the public fields (user type, cart, tariff data, flags, extras) and then call
 * execute. The first call loads the offers from the repository, caches them in lastResult and
 * pre-selects forced ones; later calls reuse that cache. Each call may re-request the lifting
 * price, widens selectedServices with required services and maps every offer to a ServiceParam,
 * while buildServicesParam reads the same cache, selection, extras and price.
 */
package ru.cynetro.petrovich.cart.domain.checkout

import app.di.factory2.CheckoutDataSource
import app.delivery.DeliveryPrice
import checkout.delivery.DeliveryDateParams
import checkout.items.CheckoutService
import checkout.items.CheckoutServiceList
import checkout.items.CheckoutServiceSelection
import app.lifting.LiftingInfo
import app.numeric.booleanOrDefault
import app.numeric.doubleOrZero
import app.numeric.intOrDefault
import app.numeric.stringOrEmpty
import app.resources.ResourceProvider
import app.checkout3.ServiceParam
import app.checkout3.ServicesParam
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commoncore.data.model.delivery.CheckoutServiceType
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.common.FbAmValidationErrorEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

class BuildCheckoutServicesScreenModelUseCase(
    private val repository: CheckoutDataSource,
    private val resourcesRepository: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
) {
    var checkoutData: DeliveryDateParams? = null
    var isServicesAvailable: Boolean = false
    var userType: UserType = UserType.FIZ
    var cart: DeliveryPrice? = null
    /**
     * Lifting price from the last getLiftingPrice call; cleared at the start of each
     * recalculation, left null when the request is skipped or fails, and read by the lifting row
     * and by buildServicesParam.
     */
    private var deliveryEstimate: LiftingInfo? = null
    var deliveryMethod: DeliveryMethodType = DeliveryMethodType.DELIVERY
    var hasLifting: Boolean = false
    var hasUnloading: Boolean = false
    var hasWindowService: Boolean = false
    var hasCarry: Boolean = false
    var hasFloor: Boolean = false
    /**
     * Chosen service types in insertion order; this class only adds to it: through addService,
     * through forced services on first load, and through services required by selected ones during
     * execute.
     */
    val selectedServices: LinkedHashSet<CheckoutServiceType> = linkedSetOf()

    //Доп параметры
    var extras: Map<String, String> = mapOf()

    /**
     * Shared by the lifting price request and buildServicesParam; extras values go through
     * toIntOrNull, so a floor of "3" gives 3, while "3a" or a missing key gives null before
     * intOrDefault(0).
     */
    private fun buildScreenModel(): CheckoutServiceSelection {
        return CheckoutServiceSelection(
            selectedServices = selectedServices.toList(),
            selectedLiftingId = extras[LIFTING_CARRY_KEY]?.toIntOrNull(),
            isSelectionLocked = hasCarry,
            selectionCount = extras[FLOOR_NUMBER_KEY]?.toIntOrNull().intOrDefault(0),
            isWindowService = hasWindowService,
            isGatheringService = hasUnloading,
            selectionNote = cart?.estimate,
        )
    }

    protected var lastResult: CheckoutServiceList? = null

    /**
     * Selects a service together with every type in its requiresServicesType; repeats keep a
     * single entry in the set.
     */
    fun addService(service: CheckoutService) {
        selectedServices.add(service.key)
        service.requiresServicesType.forEach {
            selectedServices.add(it)
        }
    }

    /**
     * The isRecalculate default is evaluated on each call and is true only when LIFTING and
     * UNLOADING are both selected at that moment.
     */
    suspend fun execute(
        isRecalculate: Boolean = selectedServices.contains(CheckoutServiceType.LIFTING) &&
            selectedServices.contains(CheckoutServiceType.UNLOADING),
        isSendResultFloor: Boolean = false,
    ): List<ServiceParam> {
        // Set only on the call that loads the services, and only when the lifting offer is forced,
        // so that call requests a lifting price without isRecalculate.
        var reCalculateCartPrice: Boolean = false

        // Сервисы загружаются и обрабатываются только один раз
        if (lastResult == null) {
            // The third argument is true only for the DELIVERY method; userType,
            // isServicesAvailable and deliveryMethod are read only here, so changing them after
            // the first call does not reload the offers.
            val result = repository.getServices(
                userType,
                isServicesAvailable,
                deliveryMethod == DeliveryMethodType.DELIVERY,
            )

            if (result.lifting?.isForced == true) {
                addService(result.lifting)
                reCalculateCartPrice = true
            }
            // When the tariff marks courier lifting, a synthetic forced free-lifting service is
            // created, stored on the result and selected; it then becomes the first row of every
            // output.
            if (checkoutData?.tariff?.isCourierLifting.booleanOrDefault(default = false)) {
                val freeLifting = CheckoutService(
                    key = CheckoutServiceType.SERVICE_FREE_LIFTING,
                    title = resourcesRepository.getString(R.string.service_free_lifting_title),
                    isRecalculateLifting = false,
                    isGatheringService = false,
                    isWindowService = false,
                    isOnlyDelivery = true,
                    isForced = true,
                    comment = "",
                    productGuids = emptyList(),
                    requiresServicesType = emptyList(),
                    iconUrl = null,
                    isShowComment = true,
                    isHideDeliveryPrice = false,
                    exceptDeliveryTypes = emptyList(),
                    deliveryNotice = "",
                    description = "",
                )
                result.freeLifting = freeLifting
                addService(freeLifting)
            }
            result.services
                .filter { it.isForced }
                .forEach { addService(service = it) }

            lastResult = result
        }

        // Groups as (isRecalculate and cart and checkoutData present and no lifting in the tariff)
        // or reCalculateCartPrice, so a forced lifting on first load triggers the request even
        // with cart null.
        if (isRecalculate && cart != null && checkoutData != null && !hasLiftingService() || reCalculateCartPrice) {
            val params = buildScreenModel()
            deliveryEstimate = null

            // The price is requested only when the cart estimate, read through stringOrEmpty, is
            // non-empty; an exception from the request is dropped and deliveryEstimate stays null.
            if (!cart?.estimate.stringOrEmpty().isEmpty()) {
                try {
                    deliveryEstimate = repository.getLiftingPrice(userType, params)
                } catch (_: Exception) {
                }
            }
        }

        val result = lastResult ?: return emptyList()

        val services = mutableListOf<ServiceParam>()

        //Добавляем бесплатный подъем
        result.freeLifting?.let {
            services.add(ServiceParam.ServiceSelectionParam(service = it, isSelected = true, limits = null))
        }

        // Лифтинг - единственный сервис, имеющий оценку стоимости доствки
        if (cart != null && !hasLiftingService() && result.lifting != null) {
            services.add(
                ServiceParam.LiftingServiceParam(
                    service = result.lifting,
                    liftingMinPrice = cart?.amount.doubleOrZero(),
                    liftingInfo = deliveryEstimate,
                    isSelected = selectedServices.contains(result.lifting.key),
                    isLiftingBasement = hasCarry,
                    hasLiftEnabled = hasLifting,
                    hasPassengerLift = hasUnloading,
                    hasCargoLift = hasWindowService,
                    isLiftingCarry = hasFloor,
                    isValidation = isSendResultFloor
                ).also {
                    // Each call with isSendResultFloor set that reaches this row tracks one
                    // empty-field validation event for floor_number.
                    if (isSendResultFloor) {
                        analyticsManager.trackEvent(
                            FbAmValidationErrorEvent(
                                screenName = FbAmAnalyticScreenName.ORDER_SERVICES,
                                errorField = listOf("floor_number"),
                                errorType = listOf(FbAmValidatedErrorType.FIELD_EMPTY_TYPE)
                            )
                        )
                    }
                }
            )
        }

        // добавляем в список выбранных сервисов сервисы, требуемые выбранному сервису
        // если выбран лифтинг - то добавляем и сервисы, ему требуемые
        val importantServices = linkedSetOf<CheckoutServiceType>()
        // Collects forced services and the requirements of each selected one; the lifting check
        // runs once per offered service, and the set keeps a single entry for each repeat.
        result.services.forEach {
            if (it.isForced) importantServices.add(it.key)
            if (selectedServices.contains(it.key)) {
                importantServices.addAll(it.requiresServicesType)
            }
            if (selectedServices.contains(CheckoutServiceType.LIFTING)) {
                importantServices.addAll(result.lifting?.requiresServicesType.orEmpty())
            }
        }

        //Если сервис лифтинг уже содержится в составе заказа, то не показываем у него галочку
        if (cart != null && hasLiftingService() && result.lifting != null) {
            // With no charge entry for the lifting key in the tariff, no lifting row is added at
            // all.
            val liftingServiceCharge =
                checkoutData?.tariff?.tariff?.services?.get(result.lifting.key)

            liftingServiceCharge?.let {
                services.add(
                    ServiceParam.ServiceSelectionParam(
                        service = result.lifting,
                        isSelected = false,
                        limits = liftingServiceCharge.text,
                    )
                )
            }
        }
        // Required services join the selection for good, so they stay selected on later calls and
        // in buildServicesParam.
        selectedServices.addAll(importantServices)
        result.services.forEach {
            val selected = selectedServices.contains(it.key)
            val checkoutServiceCharge = checkoutData?.tariff?.tariff?.services?.get(it.key)
            val isRequired = importantServices.contains(it.key)
            // A copy of the offer whose isForced is true for a forced service or one required by a
            // selection, such as a type listed in the selected lifting's requiresServicesType.
            val checkoutService = CheckoutService(
                key = it.key,
                title = it.title,
                isRecalculateLifting = it.isRecalculateLifting,
                isGatheringService = it.isGatheringService,
                isWindowService = it.isWindowService,
                isOnlyDelivery = it.isOnlyDelivery,
                isForced = isRequired,
                comment = it.comment,
                productGuids = it.productGuids,
                requiresServicesType = it.requiresServicesType,
                iconUrl = it.iconUrl,
                isShowComment = it.isShowComment,
                isHideDeliveryPrice = it.isHideDeliveryPrice,
                exceptDeliveryTypes = it.exceptDeliveryTypes,
                deliveryNotice = it.deliveryNotice,
                description = it.description
            )

            // если у сервиса есть стоимость в тарифе - то устанавливаем в положение false
            services.add(
                ServiceParam.ServiceSelectionParam(
                    service = checkoutService,
                    isSelected = selected && checkoutServiceCharge == null,
                    limits = checkoutServiceCharge?.text,
                )
            )
        }
        return services
    }

    /**
     * The chosen services as the overview keeps them: each offered service that is selected, the
     * comments, the lifting's params when lifting is chosen, and the last lifting price asked.
     */
    fun buildServicesParam(): ServicesParam {
        // Offers are ordered lifting, free lifting, then the rest; before execute has loaded them
        // this list is empty, so services and analyticsServices come out empty too.
        val offered = listOfNotNull(lastResult?.lifting, lastResult?.freeLifting) + lastResult?.services.orEmpty()
        return ServicesParam(
            services = offered.filter { selectedServices.contains(it.key) },
            comments = extras.toMap(),
            checkoutLiftingParams = buildScreenModel().takeIf { selectedServices.contains(CheckoutServiceType.LIFTING) },
            liftingPrice = deliveryEstimate?.maxLiftingValue,
            analyticsServices = offered.associate { it.key to selectedServices.contains(it.key) },
        )
    }

    /**
     * True only when the tariff's services map contains LIFTING; a null anywhere in the chain
     * gives false.
     */
    private fun hasLiftingService(): Boolean {
        return checkoutData?.tariff?.tariff?.services?.containsKey(CheckoutServiceType.LIFTING)
            ?: false
    }

    companion object {
        const val LIFTING_CARRY_KEY = "LIFTING_CARRY_KEY"
        const val FLOOR_NUMBER_KEY = "FLOOR_NUMBER_KEY"
    }
}
