/*
 * Holds the buyer's checkout choices for the overview screen and turns them into a list of
 * overview items and, on confirmation, an order. loadData first fetches an order preview once and
 * caches it in cartDiscounts. Every later rebuild goes through createScreenModelParams, which
 * calls buildOrderSummary and so throws until that preview exists. Step screens call the selection
 * methods, which overwrite fields, clear choices that depend on them and signal a refresh.
 * Promocode actions recalculate delivery prices and rebuild the list. makeOrder runs a validation
 * pass, may ask for call intervals first, then places the order, tracks it and reloads the cart.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import checkoutoverview.CallOperatorListener
import checkoutoverview.CheckoutOverviewCallbacks
import checkout.params.CheckoutScreenModel
import checkout.params.DeliveryRfVariantParams
import checkout.params.MakeOrderRequest
import checkout.params.PickupSelection
import checkout.params.PromocodeState as PromoCodeState
import checkout.params.TotalBlockParams
import checkout.delivery.DeliveryDateParams
import checkout.delivery.DeliveryDateParams.Companion.withTariff
import checkout.delivery.CheckoutDeliveryTariffItem.Companion.withPromocodePrice
import destinations.CheckoutDestinations
import app.usecase.params.DeliveryEstimateUseCase
import app.numeric.booleanOrDefault
import app.numeric.doubleOrZero
import app.numeric.stringOrEmpty
import checkout.items.CheckoutMethodOfObtaining
import checkout.items.CheckoutPaymentType
import checkout.items.DeliveryMapState
import checkout.items.MakeOrderData
import kotlinx.coroutines.launch
import app.viewholder.SingleLiveEvent
import logging.ErrorLogger
import app.navigation.ActionOnlyNavDirections
import validation3.NoParams
import app.delivery.DeliveryPrice
import util.result.Result2
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.cart.CheckoutCartParams
import ru.cynetro.petrovich.cart.data.models.checkout.CallTimeVariant
import ru.cynetro.petrovich.cart.data.models.checkout.CheckoutOverviewItem
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryAddressParams
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import ru.cynetro.petrovich.cart.domain.checkout.GetCheckoutScreenModelUseCase
import ru.cynetro.petrovich.cart.domain.checkout.TrackAddShippingInfoEventUseCase
import ru.cynetro.petrovich.cart.domain.checkout.TrackPurchaseEventUseCase
import ru.cynetro.petrovich.cart.domain.checkout.TrackSelectCheckoutPaymentTypeUseCase
import ru.cynetro.petrovich.cartcore.data.model.checkout.CallIntervals
import ru.cynetro.petrovich.cartcore.domain.GetCartUseCase
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commoncore.data.model.delivery.CheckoutServiceType
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.contacts.data.model.Contact
import app.checkout3.ServicesParam
import session2.SessionStorage
import cartsummary.CartSummary
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem
import app.di3.AuthorizedCheckoutUseCase
import app.di3.CallIntervalsUseCase
import app.di3.CartUseCase

class CheckoutOverviewViewModel(
    private val getCartDiscountsUseCase: CartUseCase,
    private val getCheckoutScreenModelUseCase: GetCheckoutScreenModelUseCase,
    private val getCheckoutDeliveryCalculationUseCase: DeliveryEstimateUseCase,
    private val makeOrderUseCase: AuthorizedCheckoutUseCase,
    val directions: CheckoutDestinations,
    private val authorizedManager: SessionStorage,
    private val getCallIntervalsUseCase: CallIntervalsUseCase,
    private val trackPurchaseEventUseCase: TrackPurchaseEventUseCase,
    private val trackSelectCheckoutPaymentTypeUseCase: TrackSelectCheckoutPaymentTypeUseCase,
    private val getCartUseCase: GetCartUseCase,
    private val trackAddShippingInfoEventUseCase: TrackAddShippingInfoEventUseCase,
) : BaseViewModel(),
        CallOperatorListener,
        CheckoutOverviewCallbacks {

    /**
     * Order preview fetched once by loadScreenModel and reused afterwards. buildOrderSummary
     * throws while it is null, so nothing that builds screen parameters may run before loadData
     * has succeeded.
     */
    var cartDiscounts: CartSummary? = null
    /**
     * Sent as isFullUpdate with the next screen request and reset to false by applyScreenModel, so
     * a full update is asked for only once per setting.
     */
    var reloadRequired: Boolean = false
    /**
     * May be unset, so every read except the one in makeOrderBlock is guarded with isInitialized
     * and falls back to null, an empty list or UserType.FIZ.
     */
    lateinit var cartParams: CheckoutCartParams
    val screenModelLiveData = MutableLiveData<Result2<List<CheckoutOverviewItem>>>()
    fun loadData() = launchLoadData(screenModelLiveData, true) { loadScreenModel() }

    /**
     * The preview is requested only when none is cached. Without cartParams it is requested with
     * no company, no coupons and no loyalty points.
     */
    private suspend fun loadScreenModel(): List<CheckoutOverviewItem> {
        if (cartDiscounts == null) {
            val company = if (::cartParams.isInitialized) cartParams.company else null
            val coupons = if (::cartParams.isInitialized) cartParams.coupons else emptyList()
            val clubLoyaltySpentPoint = if (::cartParams.isInitialized) cartParams.clubLoyaltySpentPoint else null
            val maxSpentPoint = if (::cartParams.isInitialized) cartParams.clubLoyaltyAccruePoints else null
            val cartDiscounts = getCartDiscountsUseCase.cartRepository.createOrderPreview(
                userType,
                company?.id,
                coupons,
                clubLoyaltySpentPoint?.toDouble(),
                maxSpentPoint?.toDouble(),
            )
            this.cartDiscounts = cartDiscounts
        }
        val params = createScreenModelParams(false)
        val model = getCheckoutScreenModelUseCase.execute(params)
        return applyScreenModel(model)
    }

    /**
     * Same rebuild as loadScreenModel but skips the preview and posts the result directly, so it
     * can run from a background coroutine. It still needs cartDiscounts to be set.
     */
    private suspend fun updateScreenModel() {
        val model = getCheckoutScreenModelUseCase.execute(createScreenModelParams(false))
        screenModelLiveData.postValue(Result2.success(applyScreenModel(model)))
    }
    var deliveryState: DeliveryMapState? = null
    var promocodeInfo: DeliveryPrice? = null
    /**
     * Replaces the tariff of screenModel with one carrying the promocode price whose entry type
     * matches the current tariff code. With no match the promocode price becomes null. With no
     * screenModel nothing changes.
     */
    private fun applyPromocodeDiscount(deliveryPrice: DeliveryPrice?) {
        screenModel = screenModel?.let { params ->
            val current = params.tariff
            val type = current.tariff.code
            val price = deliveryPrice?.deliveryPrices?.find { it.type == type }
            params.withTariff(current.withPromocodePrice(price?.price))
        }
    }
    var screenModel: DeliveryDateParams? = null
    var deliveryVariant: DeliveryRfVariantParams? = null
    var paymentInfo: PickupSelection? = null
    var paymentEnabled: Boolean? = null
    var serviceCosts: ServicesParam? = null
    var selectedPaymentType: CheckoutPaymentType? = null
    var contact: Contact? = null
    var checkoutMethodOfObtaining: CheckoutMethodOfObtaining? = null
    var callRequested: Boolean? = null
    var comment: String = ""
    /**
     * The isValidation flag separates the check made by makeOrder (true) from normal screen
     * rebuilds (false). Window service is requested only when isCallbackAvailable holds and the
     * chosen payment type has isWindowService set; a missing payment type counts as false.
     */
    fun createScreenModelParams(isValidation: Boolean) =
        GetCheckoutScreenModelUseCase.Params(
            isValidation = isValidation,
            isCheckoutRf = isRfRegion(),
            userType = userType,
            deliveryMethodType = deliveryMethod,
            deliveryAddressParams = deliveryParams,
            deliveryDateParams = screenModel,
            deliveryRfVariantParams = deliveryVariant,
            pickupParams = paymentInfo,
            isPickupRfWithoutPickPoint = paymentEnabled,
            checkoutPaymentType = selectedPaymentType,
            servicesParam = serviceCosts,
            contactDetails = contact,
            isNeedCallOperator = callRequested,
            selectedCallTimeVariant = callTimeVariant,
            userComment = comment,
            promocodeState = promocodeStatus,
            company = if (::cartParams.isInitialized) cartParams.company else null,
            coupons = if (::cartParams.isInitialized) cartParams.coupons else emptyList(),
            clubLoyaltySpentPoint = if (::cartParams.isInitialized) cartParams.clubLoyaltySpentPoint else null,
            totalBlockParams = buildOrderSummary(),
            isFullUpdate = reloadRequired,
            isWindowServiceAvailable = isCallbackAvailable() &&
                    selectedPaymentType?.isWindowService.booleanOrDefault(false),
        )
    /**
     * Summarises prices for the total block. Example: services contain only LIFTING and
     * liftingPrice is 500.0, so servicesPrice is 500.0 and isCallO is false. With another service
     * type besides lifting, servicesPrice becomes null and isCallO true.
     */
    fun buildOrderSummary(): TotalBlockParams {
        val deliveryPrice: Double?
        val totalPrice: Double
        val cart = cartDiscounts ?: error("cartDiscounts mustn't be null")
        deliveryPrice = getDeliveryPrice()
        // Any chosen delivery detail counts as delivery info. This includes a pickup without a
        // point, signalled by paymentEnabled.
        val hasDeliveryInfo = deliveryPrice != null || screenModel != null || deliveryVariant != null ||
                paymentInfo != null || paymentEnabled.booleanOrDefault(false)
        // True for any delivery info except a chosen shop, so courier delivery also yields true
        // here.
        val isPickupPoint = hasDeliveryInfo && paymentInfo !is PickupSelection.Shop
        // Example: selectPaymentOnReceive leaves paymentInfo null, so getDeliveryPrice returns
        // null and this flag becomes true.
        val isOperatorCalculatePrice = (hasDeliveryInfo && isPickupPoint && deliveryPrice == null)
        val services = serviceCosts?.services.orEmpty()
        val hasServices = services.any()
        val isOtherServiceApplied =
            services.any { return@any !(it.key == CheckoutServiceType.LIFTING || it.key == CheckoutServiceType.UNLOADING || it.key == CheckoutServiceType.SERVICE_FREE_LIFTING) }
        val isLiftingService =
            services.any { it.key == CheckoutServiceType.LIFTING || it.key == CheckoutServiceType.UNLOADING }
        val isFreeLifting = services.any { it.key == CheckoutServiceType.SERVICE_FREE_LIFTING }
        val isValidLiftingService = serviceCosts?.liftingPrice
        // Only lifting and unloading have a known price. Free lifting alone costs 0.0. Any other
        // service type, or no known lifting price, leaves the price null.
        val servicesPrice = if (!isOtherServiceApplied) {
            if (isLiftingService) {
                isValidLiftingService
            } else {
                if (isFreeLifting) {
                    0.0
                } else {
                    null
                }
            }
        } else {
            null
        }
        val isCallO = hasServices && servicesPrice == null
        // Example: minimum 10000.0, delivery 300.0, liftingPrice 500.0 gives 10800.0. A null
        // delivery price or lifting price adds 0. The lifting price is added even when another
        // service makes servicesPrice null.
        totalPrice = cart.totals.minimum + deliveryPrice.doubleOrZero() +
                isValidLiftingService.doubleOrZero()
        val isOperatorCalculateTotalPrice = isOperatorCalculatePrice || isCallO
        // The notice is never shown for the region where isRfRegion holds, even when the operator
        // must calculate the price.
        val isNeedShowNotCalculatePriceNotice: Boolean =
            !isRfRegion() && isOperatorCalculateTotalPrice
        return TotalBlockParams(
            isNeedShowNotCalculatePriceNotice,
            cart,
            deliveryPrice,
            isPickupPoint,
            hasServices,
            servicesPrice,
            totalPrice,
            isOperatorCalculateTotalPrice
        )
    }
    /**
     * Returns null when the price is not known yet. Courier delivery takes the regional variant
     * cost divided by 100 when isRfRegion holds; otherwise it takes the promocode price of the
     * tariff, or the plain tariff price when there is none. A chosen shop has no delivery price.
     */
    fun getDeliveryPrice(): Double? =
        when (deliveryMethod) {
            DeliveryMethodType.DELIVERY -> {
                if (isRfRegion()) {
                    deliveryVariant?.deliveryRfVariant?.deliveryCost?.let { amount -> (amount / 100).toDouble() }
                } else {
                    screenModel?.tariff?.promocodePrice ?: screenModel?.tariff?.price
                }
            }
            DeliveryMethodType.PICKUP -> {
                when (val payment = paymentInfo) {
                    is PickupSelection.PickupPoint -> {
                        payment.point.deliveryCost?.let { const -> (const / 100).toDouble() }
                    }
                    is PickupSelection.Shop, null -> {
                        null
                    }
                }
            }
        }
    /**
     * Region check based on the session value: true only when the stored email equals "rf".
     */
    fun isRfRegion() = authorizedManager.email == "rf"
    /**
     * Only pickup can offer window service. It needs the map state to allow it, every selected
     * service to support it (no service list counts as supported) and a chosen shop whose point
     * supports it and reports isEnough.
     */
    fun isCallbackAvailable(): Boolean {
        return if (deliveryMethod == DeliveryMethodType.PICKUP) {
            val isMapSelectEnabled = deliveryState?.isWindowAvailable ?: false
            val isSupported =
                serviceCosts?.services?.all { it.isWindowService }.booleanOrDefault(true)
            val point = (paymentInfo as? PickupSelection.Shop)?.point
            isMapSelectEnabled && isSupported && (point?.isWindowService == true) && point.isEnough
        } else {
            false
        }
    }
    /**
     * One-shot events for the fragment: the order result, the promocode request state, a request
     * to reload, and call intervals.
     */
    val orderResult = SingleLiveEvent<Result2<MakeOrderData>>()
    val promocodeState = SingleLiveEvent<Result2<Unit>>()
    val screenRefresh = SingleLiveEvent<Unit>()
    val callIntervals = SingleLiveEvent<Result2<CallIntervals>>()
    fun getCallIntervals() = launchLoadData(callIntervals, true) { loadCallIntervals() }

    private suspend fun loadCallIntervals() = getCallIntervalsUseCase.execute(
        CallIntervalsUseCase.Params(
            deliveryMethodType = deliveryMethod,
            deliveryDateParams = screenModel,
        )
    )
    /**
     * The validation result decides the next step. If the model requires the call operator, a
     * requested call without a chosen time first loads intervals so the user can pick one;
     * otherwise the order is placed. Any other model is posted back to the screen so the user can
     * see what must still be filled in.
     */
    fun makeOrder() {
        viewModelScope.launch {
            val params = createScreenModelParams(true)
            val model = getCheckoutScreenModelUseCase.execute(params)
            if (model.requiresCallOperator) {
                if (callRequested.booleanOrDefault(false) && callTimeVariant == null) {
                    launchLoadData(callIntervals, true) { loadCallIntervals() }
                } else {
                    launchLoadData(orderResult, true) { makeOrderBlock() }
                }
            } else {
                screenModelLiveData.postValue(
                    Result2.success(applyScreenModel(model))
                )
            }
        }
    }

    /**
     * Defaults to courier delivery. applyScreenModel switches it to PICKUP when the map is
     * enabled, and the selection methods below set it explicitly.
     */
    var deliveryMethod: DeliveryMethodType = DeliveryMethodType.DELIVERY
    override var promocode: String = ""
    override var promocodeStatus: PromoCodeState = PromoCodeState.IdleState
    var deliveryParams: DeliveryAddressParams? = null
    var pendingDeliveryParams: DeliveryAddressParams? = null
    /**
     * FIZ is used until cartParams is set.
     */
    val userType: UserType
        get() = if (::cartParams.isInitialized) cartParams.userType else UserType.FIZ
    override var callTimeVariant: CallTimeVariant? = null
    /**
     * Recalculates delivery prices with an empty coupon to drop the applied promocode. The
     * previous status is saved and restored if the request fails, so a failed cancel keeps the old
     * promocode state. Without delivery params nothing happens.
     */
    override fun onCancelClick() {
        val params = deliveryParams ?: return
        val status = promocodeStatus
        promocodeStatus = PromoCodeState.LoadingState(true)
        promocodeState.setValue(Result2.partial())
        val deliveryParams = DeliveryEstimateUseCase.DeliveryEstimateParams(
            geoPoint = params.deliveryAddress.coordinates,
            isHeightLimit = params.deliveryAddress.archwayHeight != null,
            userType = userType,
            couponNumber = "",
            timestamp = screenModel?.day?.timestamp,
        )
        // viewModelScope runs on the main dispatcher, so setValue on the events is allowed here.
        viewModelScope.launch {
            try {
                val info =
                    getCheckoutDeliveryCalculationUseCase.repository.updateProfile(
                        deliveryParams.geoPoint,
                        deliveryParams.isHeightLimit,
                        deliveryParams.timestamp,
                        deliveryParams.userType,
                        deliveryParams.couponNumber,
                    )?.deliveryPrice
                // The text is cleared only after the request succeeds, so a failure keeps what the
                // user typed.
                promocode = ""
                applyPromocodeDiscount(info)
                promocodeStatus = PromoCodeState.IdleState
                updateScreenModel()
                promocodeState.setValue(Result2.Success(Unit, null))
            } catch (e: Exception) {
                ErrorLogger.logError(e)
                promocodeStatus = status
                promocodeState.setValue(Result2.error(e))
            }
        }
    }
    /**
     * Stores the typed promocode. Typing after a rejected code clears the error status. Other
     * statuses, such as an accepted one, are kept, and an identical value is ignored.
     */
    override fun onCommentChanged(promocode: String) {
        if (promocode == this.promocode) return
        if (promocodeStatus is PromoCodeState.ErrorMessage) {
            promocodeStatus = PromoCodeState.IdleState
        }
        this.promocode = promocode
    }
    /**
     * Needs delivery params because the coupon is checked through a delivery estimate for that
     * address. Without them nothing happens.
     */
    override fun activatePromocode() {
        val addressParams = deliveryParams ?: return
        promocodeStatus = PromoCodeState.LoadingState(false)
        promocodeState.setValue(Result2.partial())
        val params =
            DeliveryEstimateUseCase.DeliveryEstimateParams(
                geoPoint = addressParams.deliveryAddress.coordinates,
                isHeightLimit = addressParams.deliveryAddress.archwayHeight != null,
                userType = userType,
                couponNumber = promocode,
                timestamp = screenModel?.day?.timestamp,
            )
        promocodeStatus = PromoCodeState.LoadingState(false)
        promocodeState.setValue(Result2.partial())
        viewModelScope.launch {
            try {
                val info =
                    getCheckoutDeliveryCalculationUseCase.repository.updateProfile(
                        params.geoPoint,
                        params.isHeightLimit,
                        params.timestamp,
                        params.userType,
                        params.couponNumber,
                    )?.deliveryPrice
                // Only an explicit isEnabled of true accepts the coupon. A null response is
                // treated as rejected with an empty message. The event still reports success,
                // because the request itself worked.
                val couponStatus = info?.isEnabled == true
                val couponMessage = info?.couponMessage.orEmpty()
                if (couponStatus) {
                    applyPromocodeDiscount(info)
                    updateScreenModel()
                    promocodeStatus = PromoCodeState.HelperMessage(couponMessage)
                } else {
                    promocodeStatus = PromoCodeState.ErrorMessage(couponMessage)
                }
                promocodeState.setValue(Result2.Success(Unit, null))
            } catch (e: Exception) {
                ErrorLogger.logError(e)
                // On a failed request the status goes back to idle instead of to the earlier
                // state, unlike onCancelClick.
                promocodeStatus = PromoCodeState.IdleState
                promocodeState.setValue(Result2.error(e))
            }
        }
    }
    override fun isCallSelected(): Boolean = callRequested.booleanOrDefault(false)
    /**
     * Clears the call request and time unless the model keeps them, and stores the map state used
     * by isCallbackAvailable. Once the map is enabled, delivery becomes pickup.
     */
    fun applyScreenModel(model: CheckoutScreenModel): List<CheckoutOverviewItem> {
        if (!model.isCallInfoKept) {
            callRequested = null
            callTimeVariant = null
        }
        val deliveryMapState = model.deliveryMapState
        this@CheckoutOverviewViewModel.deliveryState = deliveryMapState
        if (deliveryMapState.isMapEnabled) {
            deliveryMethod = DeliveryMethodType.PICKUP
        }
        reloadRequired = false
        return model.items
    }
    /**
     * An exception from makeOrder propagates and no tracking or cart reload happens. After an
     * order is returned, tracking failures, including an unset cartParams or a null cartDiscounts,
     * are only logged, and the cart is always reloaded in finally.
     */
    suspend fun makeOrderBlock(): MakeOrderData {
        val email = makeOrderUseCase.authorizedManager.email.stringOrEmpty()
        val data = makeOrderUseCase.checkoutRepository.makeOrder(
            userType = userType,
            siteID = email,
            makeOrderParams = MakeOrderRequest(
                isRegional = isRfRegion(),
                deliveryMethodType = deliveryMethod,
                deliveryAddressParams = deliveryParams,
                deliveryDateParams = screenModel,
                deliveryRfVariantParams = deliveryVariant,
                pickupSelection = paymentInfo,
                paymentType = selectedPaymentType,
                servicesParam = serviceCosts,
                contact = contact,
                callRequired = callRequested,
                callTimeVariant = callTimeVariant,
                comment = comment,
                promoCode = promocode.takeIf { promocodeStatus is PromoCodeState.HelperMessage },
                company = if (::cartParams.isInitialized) cartParams.company else null,
                checkoutMethodOfObtaining = checkoutMethodOfObtaining.takeIf { deliveryMethod == DeliveryMethodType.PICKUP }
            )
        )
        try {
            // A blank order id is tracked as null.
            val orderId = data.orderId.ifBlank { null }
            val currentCartDiscounts =
                cartDiscounts ?: throw IllegalStateException()
            val deliveryPrice = getDeliveryPrice()
            trackPurchaseEventUseCase.execute(
                params = TrackPurchaseEventUseCase.Params(
                    orderId = orderId,
                    discounts = currentCartDiscounts,
                    deliveryPrice = deliveryPrice,
                    userType = userType,
                    checkoutCartParams = cartParams,
                    pickupParams = paymentInfo,
                    deliveryMethodType = deliveryMethod,
                    knownServicesPrice = serviceCosts?.liftingPrice,
                )
            )
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        } finally {
            getCartUseCase.execute(NoParams)
        }
        return data
    }
    /**
     * order1cNumber is accepted but not forwarded to the destination.
     */
    fun makeOrderSuccess(
        orderHash: String,
        orderId: String,
        order1cNumber: String,
        orderCreationTime: Long,
        isFirstOrder: Boolean,
        userContact: Contact,
    ) = navigate(NavigationCommand.DirectionsCommand(
        directions.toOrderCreated(orderHash, orderId, orderCreationTime, isFirstOrder, userContact)))

    fun updateSelectedMethodOfObtaining(method: CheckoutMethodOfObtaining) {
        checkoutMethodOfObtaining = method
    }

    /**
     * All step screens share one direction and differ only in the destination id.
     */
    private fun navigateToStep(destinationId: Int) =
        navigate(NavigationCommand.DirectionsCommand(directions.toStep(destinationId)))

    fun navigateToDeliveryAddressChange() = navigateToStep(R.id.checkoutDeliveryMapFragment)

    fun navigateToMapWithVariants() = navigateToStep(R.id.checkoutPickupListFragment)

    fun navigateToDeliveryTimeChoose() = navigateToStep(R.id.checkoutDeliveryDateTimeFragment)

    fun navigateToDeliveryRfOptions(variant: DeliveryRfVariantsItem?) =
        navigate(NavigationCommand.DirectionsCommand(directions.toDeliveryMethodsRf(null, variant)))

    fun navigateToAdditionalServicesChoose() = navigateToStep(R.id.checkoutServicesFragment)

    fun navigateToPaymentMethodChoose() = navigateToStep(R.id.checkoutPaymentTypesFragment)

    /** A signed-in buyer picks one of the profile's contacts; a guest types the contact in. */
    fun navigateToContactDetailsInput() = navigateToStep(
        if (authorizedManager.isLoggedIn) R.id.checkoutContactDetailsFragment else R.id.inputContactDetailsFragment
    )

    /**
     * Navigates with the fixed overview-to-success action, without arguments.
     */
    fun navigateToDestination() {
        navigate(NavigationCommand.DirectionsCommand(ActionOnlyNavDirections(R.id.overviewToSuccessOrder), null))
    }
    @JvmName("changeDeliveryParams")
    fun setDeliveryParams(deliveryParams: DeliveryAddressParams) {
        this.pendingDeliveryParams = null
        deliveryMethod = DeliveryMethodType.DELIVERY
        this.deliveryParams = deliveryParams
        serviceCosts = null
        screenModel = null
        selectedPaymentType = null
        deliveryVariant = null
        callTimeVariant = null
        checkoutMethodOfObtaining = null
        promocodeStatus = PromoCodeState.IdleState
        refreshScreen()
    }
    /**
     * Sets the list to partial, which uses setValue and so must be called on the main thread, then
     * posts a reload request to the screen.
     */
    fun refreshScreen() {
        screenModelLiveData.setValue(Result2.partial())
        screenRefresh.postValue(Unit)
    }
    /** A shop or point chosen on the pickup screens: the payment chosen for another way is dropped. */
    fun selectPickup(pickupSelection: PickupSelection) {
        deliveryMethod = DeliveryMethodType.PICKUP
        paymentInfo = pickupSelection
        // Clears the pickup-without-point flag so that a chosen shop or point takes its place.
        paymentEnabled = null
        selectedPaymentType = null
        refreshScreen()
    }

    /** No point chosen: the price is calculated in another point, paid on receiving. */
    fun selectPaymentOnReceive() {
        deliveryMethod = DeliveryMethodType.PICKUP
        paymentInfo = null
        paymentEnabled = true
        refreshScreen()
    }

    /**
     * The method of obtaining depends on the payment type, so it is cleared. Tracking runs after
     * the refresh and does not block it.
     */
    fun updatePaymentType(paymentType: CheckoutPaymentType) {
        selectedPaymentType = paymentType
        checkoutMethodOfObtaining = null
        refreshScreen()
        trackUpdatePaymentType(paymentType)
    }
    /**
     * Tracking failures are silently dropped and never reach the user.
     */
    fun trackUpdatePaymentType(paymentType: CheckoutPaymentType) {
        viewModelScope.launch {
            try {
                trackSelectCheckoutPaymentTypeUseCase.execute(
                    TrackSelectCheckoutPaymentTypeUseCase.Params(paymentType)
                )
            } catch (e: Exception) {
                // ignored
            }
        }
    }
    /**
     * Skipped without an event when the preview has not been loaded. Failures are logged only.
     */
    fun trackAddShippingInfo() {
        viewModelScope.launch {
            try {
                val cartDiscounts = cartDiscounts ?: return@launch
                val deliveryPrice = getDeliveryPrice()
                val params =
                    TrackAddShippingInfoEventUseCase.Params(
                        discounts = cartDiscounts,
                        pickupParams = paymentInfo,
                        deliveryMethodType = deliveryMethod,
                        deliveryPrice = deliveryPrice,
                    )
                trackAddShippingInfoEventUseCase.execute(params)
            } catch (e: Exception) {
                ErrorLogger.logError(e)
            }
        }
    }
}
