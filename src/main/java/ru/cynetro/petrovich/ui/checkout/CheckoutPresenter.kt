/*
 * Drives the checkout through its four steps and then places the order. loadCheckout fetches the
 * cart, the checkout data and the locally stored order params together, then opens the first step.
 * Each step's fragment sends its choices back through submitIntermediateParams, and
 * onContinueClicked checks the current step before showStep opens the next one. The four params
 * objects are the shared state read by showStep, totalPrice, checkStep and makeOrder. saveParams
 * and restoreParams carry that state through the checkout cache as JSON.
 */
package ru.cynetro.petrovich.ui.checkout

import com.google.gson.Gson
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.LocalOrderParams
import ru.cynetro.petrovich.data.model.cart.FullCart
import ru.cynetro.petrovich.data.model.checkout.CacheParams
import ru.cynetro.petrovich.data.model.checkout.CheckoutInfo
import ru.cynetro.petrovich.data.model.checkout.DeliveryVariantsInitData
import ru.cynetro.petrovich.data.model.checkout.DeliveryVariantsParams
import ru.cynetro.petrovich.data.model.checkout.ExtraServicesInitData
import ru.cynetro.petrovich.data.model.checkout.ExtraServicesParams
import ru.cynetro.petrovich.data.model.checkout.IntermediateParams
import ru.cynetro.petrovich.data.model.checkout.MakeOrderInitData
import ru.cynetro.petrovich.data.model.checkout.MakeOrderParams
import ru.cynetro.petrovich.data.model.checkout.PaymentMethodsInitData
import ru.cynetro.petrovich.data.model.checkout.PaymentMethodsParams
import ru.cynetro.petrovich.data.model.user.UserType
import ru.cynetro.petrovich.data.remote.datamodels.MakeOrderData
import ru.cynetro.petrovich.data.remote.requestsparams.cart.FullCartParams
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutParams
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutServicesParams
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutType
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.SelectedPickupPoint
import ru.cynetro.petrovich.data.repository.CartRepository
import ru.cynetro.petrovich.data.repository.CheckoutRepository
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent
import ru.cynetro.petrovich.ui.base.BasePresenter
import rx.Observable

/**
 * The checkout's steps in order (how the order is had, extra services, payment, the contact),
 * each checked before the next; then the order made from the steps' choices. The choices outlive
 * the screen's recreation in the checkout's cache.
 */
class CheckoutPresenter @Inject constructor(
    private val cartRepository: CartRepository,
    private val checkoutRepository: CheckoutRepository,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<CheckoutView>() {

    private var fullCartParams = FullCartParams()
    private var fullCart: FullCart? = null
    private var checkoutInfo: CheckoutInfo? = null
    private var localOrderParams = LocalOrderParams()
    private var deliveryVariantsParams = DeliveryVariantsParams()
    private var extraServicesParams = ExtraServicesParams()
    private var paymentMethodsParams = PaymentMethodsParams()
    private var makeOrderParams = MakeOrderParams()
    /**
     * This is the step on screen. It is set only by onCheckoutStateChanged, when the view reports
     * a step, not by showStep, and onContinueClicked and checkStep read it.
     */
    private var state = CheckoutState.DELIVERY_VARIANTS
    /**
     * Set only after a successful order; onOrderNewClicked does nothing while it is null.
     */
    private var makeOrderData: MakeOrderData? = null
    private val gson = Gson()

    /**
     * Null until the cart has loaded or been restored.
     */
    private val userType: UserType?
        get() = fullCart?.userType

    /** The cart (a company's when the params name its INN) and the checkout's options; then the first step. */
    fun loadCheckout(params: FullCartParams) {
        fullCartParams = params
        view?.showContent()
        // A non-null INN requests the UR cart; a null one requests the FIZ cart.
        val type = if (params.inn != null) UserType.UR else UserType.FIZ
        // Deferred so that the local params are read when zip subscribes, not when loadCheckout is
        // called.
        val local = Observable.defer { checkoutRepository.getLocalOrderParams() }
        // zip waits for all three sources and emits one Triple. An error from any source goes to
        // the error branch, which offers a retry with the same params.
        subscribe(Observable.zip(cartRepository.getFullCartFromServer(type, params), checkoutRepository.getCheckoutData(), local) { cart, info, order ->
            Triple(cart, info, order)
        }, { (cart, info, order) ->
            fullCart = cart
            checkoutInfo = info
            // A missing local record becomes empty params, so later reads of localOrderParams
            // never see null.
            localOrderParams = order ?: LocalOrderParams()
            // A contact already chosen in this session wins over the stored profile.
            makeOrderParams.userProfile = makeOrderParams.userProfile ?: localOrderParams.userProfile
            view?.showFormContent()
            view?.resetTotals()
            view?.showCartPrice(cart.totals?.price)
            // Only now are fullCart and checkoutInfo both set, and showStep returns without doing
            // anything until they are.
            showStep(CheckoutState.DELIVERY_VARIANTS)
        }, {
            view?.showErrorState()
            view?.setErrorRetry { loadCheckout(params) }
        })
    }

    /**
     * Builds the step's init data from the current params. When no delivery type is chosen yet,
     * the type defaults to PICKUP.
     */
    private fun showStep(step: CheckoutState) {
        val cart = fullCart ?: return
        val info = checkoutInfo ?: return
        val checkoutType = deliveryVariantsParams.type ?: CheckoutType.PICKUP
        val isPickupPoint = deliveryVariantsParams.pickupPoint != null
        when (step) {
            CheckoutState.DELIVERY_VARIANTS -> view?.showDeliveryVariants(
                DeliveryVariantsInitData(cart.totals, info.isAvailablePickup, cart.userType, info.isAvailablePickupPoints), deliveryVariantsParams)
            CheckoutState.EXTRA_SERVICES -> {
                val date = deliveryVariantsParams.selectedDeliveryDate
                // Lifting data comes from the chosen delivery date. With no date, the limits are
                // null, the minimum price is 0 and the region is empty.
                view?.showExtraServices(ExtraServicesInitData(checkoutType, date?.deliveryIntervalType?.limits, date?.liftingMinPrice ?: 0f,
                    date?.liftingRegion.orEmpty(), isPickupPoint, date?.deliveryIntervalType?.isCourierLifting ?: false), extraServicesParams)
            }
            // The payment step gets the full total, so payment choices can depend on delivery and
            // services chosen earlier.
            CheckoutState.PAYMENT_METHOD -> view?.showPaymentMethods(PaymentMethodsInitData(checkoutType, isPickupPoint, totalPrice()), paymentMethodsParams)
            CheckoutState.MAKE_ORDER -> view?.showMakeOrder(
                MakeOrderInitData(checkoutType, info.isAvailableCallForPickup, checkoutType == CheckoutType.PICKUP, info.isGatheringService), makeOrderParams)
        }
    }

    /** The cart, its delivery and the chosen services. */
    private fun totalPrice(): Float {
        // Only the services selected for the current delivery type count toward the total.
        val services = extraServicesParams.getSelectedServicesByType(deliveryVariantsParams.type)
        // Missing prices count as 0. For example, a cart of 1000, delivery of 300, lifting of 200
        // and services priced 50 and null give 1000 + 300 + 200 + 50 + 0 = 1550. The services are
        // summed as Double and then turned back into Float.
        return (fullCart?.totals?.price ?: 0f) + (deliveryVariantsParams.selectedDeliveryDate?.deliveryPrice ?: 0f) +
            (extraServicesParams.checkoutLifting?.price ?: 0f) + services.sumOf { (it.price ?: 0f).toDouble() }.toFloat()
    }

    /** A step shown: its header, the button's text, the personal data's note on the last one. */
    fun onCheckoutStateChanged(newState: CheckoutState) {
        state = newState
        view?.hideErrorMessage()
        // STEP_TITLES is indexed by ordinal, and the step number is the ordinal plus one, so the
        // first state is shown as step 1.
        view?.showStepHeader(STEP_TITLES[newState.ordinal], newState.ordinal + 1)
        // Only the last step's button confirms the order; the other steps' buttons say continue.
        view?.setContinueButtonText(if (newState == CheckoutState.MAKE_ORDER) R.string.checkout_overview_confirm_order else R.string.cont)
        view?.setPersonalDataVisible(newState == CheckoutState.MAKE_ORDER)
    }

    /** A step's choices so far, kept for the next steps and the order. */
    fun submitIntermediateParams(intermediateParams: IntermediateParams, isNeedSaveParamsDelay: Boolean) {
        // Each step replaces its whole params object. Only a delivery change updates the delivery
        // price on screen.
        when (intermediateParams) {
            is DeliveryVariantsParams -> {
                deliveryVariantsParams = intermediateParams
                view?.showDeliveryPrice(intermediateParams.selectedDeliveryDate?.deliveryPrice)
            }
            is ExtraServicesParams -> extraServicesParams = intermediateParams
            is PaymentMethodsParams -> paymentMethodsParams = intermediateParams
            is MakeOrderParams -> makeOrderParams = intermediateParams
        }
    }

    /** The step checked; a missing choice is reported, else the next step (or the order) follows. */
    fun onContinueClicked() {
        // A missing choice stops the flow here, so no step is opened and no order is made.
        val error = checkStep()
        if (error != null) {
            view?.reportCheckoutError(userType, state, error)
            return
        }
        // Only MAKE_ORDER places the order. The other states ask for the next step, and state
        // itself moves only when the view reports that step.
        when (state) {
            CheckoutState.DELIVERY_VARIANTS -> showStep(CheckoutState.EXTRA_SERVICES)
            CheckoutState.EXTRA_SERVICES -> showStep(CheckoutState.PAYMENT_METHOD)
            CheckoutState.PAYMENT_METHOD -> showStep(CheckoutState.MAKE_ORDER)
            CheckoutState.MAKE_ORDER -> makeOrder()
        }
    }

    /**
     * Returns the first missing choice of the current step, or null when the step can go on. For
     * delivery, the address is checked before the date. For pickup, either a base or a pickup
     * point is enough.
     */
    private fun checkStep(): CheckoutError? {
        val delivery = deliveryVariantsParams
        return when (state) {
            CheckoutState.DELIVERY_VARIANTS -> when {
                delivery.type == null -> CheckoutError.TYPE
                delivery.type == CheckoutType.DELIVERY && delivery.address == null -> CheckoutError.ADDRESS_EMPTY
                delivery.type == CheckoutType.DELIVERY && delivery.selectedDeliveryDate?.deliveryDate == null -> CheckoutError.DATE_EMPTY
                delivery.type == CheckoutType.PICKUP && delivery.base == null && delivery.pickupPoint == null -> CheckoutError.BASE_EMPTY
                else -> null
            }
            CheckoutState.EXTRA_SERVICES ->
                if (extraServicesParams.liftingParams?.lifting == true && extraServicesParams.liftingParams?.stage == null) CheckoutError.LIFTING_STAGE_EMPTY else null
            CheckoutState.PAYMENT_METHOD -> {
                // Any type other than DELIVERY, null included, is checked against the pickup
                // payment.
                val payment = if (delivery.type == CheckoutType.DELIVERY) paymentMethodsParams.deliveryPaymentType else paymentMethodsParams.pickupPaymentType
                if (payment == null) CheckoutError.PAYMENT_TYPE_EMPTY else null
            }
            CheckoutState.MAKE_ORDER -> if (makeOrderParams.userProfile == null) CheckoutError.CONTACT_EMPTY else null
        }
    }

    /**
     * Builds one request from all the params. The delivery type decides which service set and
     * which payment are sent. The driver comment and the master are sent only when their switches
     * are on.
     */
    private fun makeOrder() {
        val delivery = deliveryVariantsParams
        val date = delivery.selectedDeliveryDate
        val isDelivery = delivery.type == CheckoutType.DELIVERY
        val services = if (isDelivery) extraServicesParams.selectedDeliveryServices else extraServicesParams.selectedPickupServices
        val payment = if (isDelivery) paymentMethodsParams.deliveryPaymentType else paymentMethodsParams.pickupPaymentType
        val params = CheckoutParams(
            type = delivery.type,
            base = delivery.base?.base?.id,
            pickupPoint = delivery.pickupPoint?.let { SelectedPickupPoint(it.id, it.variantId) },
            address = delivery.address,
            deliveryDate = date?.deliveryDate?.id,
            deliveryType = date?.deliveryIntervalType?.type,
            deliveryInterval = date?.interval?.id,
            deliveryArchway = delivery.deliveryArchway,
            archwayHeight = delivery.archwayHeight,
            driverComment = if (delivery.isDriverCommentEnabled) delivery.driverComment else null,
            master = if (delivery.isMasterEnabled) delivery.master else null,
            lifting = extraServicesParams.liftingParams,
            services = services.map { CheckoutServicesParams(it.checkoutService.id, it.comment.orEmpty()) },
            paymentType = payment?.id?.value,
            userProfile = makeOrderParams.userProfile,
            company = localOrderParams.company,
            isWindowService = payment?.isWindowService,
            isGatheringService = checkoutInfo?.isGatheringService,
            needPhoneCall = makeOrderParams.needPhoneCall,
            couponNumber = delivery.couponNumber,
            comment = makeOrderParams.comment
        )
        view?.showProgress()
        // The local cart is cleared in doOnNext, so only once the server has returned the order,
        // and before the success branch runs.
        subscribe(checkoutRepository.makeOrder(params).doOnNext { cartRepository.clearLocalCart() }, {
            makeOrderData = it
            view?.hideProgress()
            // The success state offers rating the order.
            view?.showRatingButton(true)
        }, {
            view?.hideProgress()
            view?.showError(errorMessage(it))
        })
    }

    fun onBackToMainClicked() {
        view?.openMainScreen(userType)
    }

    /** The order just made, with the orders' history beneath it. */
    fun onOrderNewClicked() {
        // Without a placed order, the tap does nothing.
        val data = makeOrderData ?: return
        view?.showOrderSuccess(userType, data)
        view?.finishCheckout()
    }

    fun onRateOrderClicked() {
        view?.openRatingScreen()
    }

    /** From the success screen back leads to the main screen; from a step, to the step before (or out). */
    fun onBackPressed(isSuccessShown: Boolean) {
        if (isSuccessShown) view?.openMainScreen(userType) else view?.exitCheckout()
    }

    /** The steps' choices kept under [cacheId] while the screen is recreated. */
    fun saveParams(cacheId: Long) {
        // Nothing is saved before the checkout data has loaded. The save time is stored with the
        // params.
        val info = checkoutInfo ?: return
        val cache = CacheParams(CheckoutParams(), deliveryVariantsParams, extraServicesParams, paymentMethodsParams, makeOrderParams,
            fullCart, info, localOrderParams, System.currentTimeMillis())
        checkoutRepository.saveCacheParams(cacheId, gson.toJson(cache))
    }

    /** The choices kept under [cacheId] taken back; the steps' fragments come back by themselves. */
    fun restoreParams(cacheId: Long) {
        // An empty entry gives null. The entry is deleted whether or not it held anything, so one
        // save can be restored only once.
        val cache = checkoutRepository.getCacheParams(cacheId).takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, CacheParams::class.java) }
        checkoutRepository.deleteCacheParams(cacheId)
        if (cache == null) {
            // With nothing to restore, the checkout closes instead of showing steps without data.
            view?.finishCheckout()
            return
        }
        fullCart = cache.fullCart
        checkoutInfo = cache.checkoutInfo
        localOrderParams = cache.localOrderParams
        deliveryVariantsParams = cache.deliveryVariantsParams
        extraServicesParams = cache.extraServicesParams
        paymentMethodsParams = cache.paymentMethodsParams
        makeOrderParams = cache.makeOrderParams
        // state is not part of the cache; it changes only when onCheckoutStateChanged is called.
        view?.showFormContent()
        view?.showCartPrice(fullCart?.totals?.price)
        view?.showDeliveryPrice(deliveryVariantsParams.selectedDeliveryDate?.deliveryPrice)
    }

    fun trackEvent(event: BaseAnalyticsEvent) {
        analyticsManager.trackEvent(event)
    }

    companion object {
        /**
         * Holds one title per step, in ordinal order, and it must have as many entries as
         * CheckoutState has constants.
         */
        private val STEP_TITLES = intArrayOf(
            R.string.checkout_step_delivery, R.string.checkout_step_services, R.string.checkout_step_payment, R.string.checkout_step_contact
        )
    }
}
