/*
 * Holds the cart screen's state and turns user actions on rows, coupons, the loyalty card and
 * bonus points into new screen models. Handlers change local fields and then do one of two things.
 * They start a load at once through updateScreenModelWithoutLoad, or they stamp cartChangeFlow,
 * selectionChangeFlow or pointsUpdateFlow with the current time so the collectors started in init
 * can react. loadCartScreenModel fetches a model by sending the local coupon, loyalty and dirty
 * state as parameters, then takes selection, point values and dirty flags back from the answer.
 * Subclasses supply the use cases and repositories through the abstract properties.
 */
package ru.cynetro.petrovich.cart.presentation.cart.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cart.router.CartDialogFactory
import app.cart.navigation.CartNavigationSource
import validation3.NoParams
import app.cart.loyalty.LoyaltyCardClubState
import app.cart.coupon.CouponView
import app.profile.CartCouponState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.viewholder.SingleLiveEvent
import app.numeric.floatOrZero
import ui.pinstate.EditPinState
import ui.pinstate.PinState
import app.resources.ResourceProvider
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.cart.CartSummaryItem
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import util.result.Result2
import ru.cynetro.petrovich.cart.data.models.cart.loyalty.CartCardLoyaltyState
import ru.cynetro.petrovich.cart.domain.ChangeProductsSelectionUseCase
import ru.cynetro.petrovich.cart.domain.cart.AddLoyaltyCardInCartUseCase
import ru.cynetro.petrovich.cart.domain.cart.BaseGetCartScreenModelUseCase
import ru.cynetro.petrovich.cart.domain.cart.CartCheckCouponUseCase
import ru.cynetro.petrovich.cartcore.data.model.cart.CartCoupon
import ru.cynetro.petrovich.cartcore.domain.RemoveProductsFromCartUseCase
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper
import ru.cynetro.petrovich.loyalty.domain.CheckPincodeUseCase
import ru.cynetro.petrovich.loyalty.domain.SendPincodeUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart.FbAmCartAddCouponEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart.FbAmCartCartAddLoyalty
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart.FbAmCartUseLoyaltyBonusesEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.common.FbAmValidationErrorEvent
import app.cart.navigation.CartScreenModel
import app.cart.CartStorage
import app.network.error.ValidationErrors
// The change flows' collectors in their own file; aliased, as the member of the same name would shadow it
import ru.cynetro.petrovich.cart.presentation.cart.base.initCartChangeFlow as collectCartChanges

/**
 * Subclasses provide every dependency below as abstract properties; cartStorage is the only one
 * taken through the constructor, and its event is exposed as cartLiveData.
 */
abstract class BaseCartViewModel(
    val cartStorage: CartStorage
) : BaseViewModel(), CouponView {
    abstract val connectivityRepository: ConnectivityRepository
    abstract val getCartScreenModelUseCase: BaseGetCartScreenModelUseCase
    abstract val checkPincodeUseCase: CheckPincodeUseCase
    abstract val sendPincodeUseCase: SendPincodeUseCase
    abstract val cartDataSource: CartDialogFactory
    abstract val cartEventSource: CartNavigationSource
    abstract val promoRepository: ResourceProvider
    abstract val timestampHelper: TimestampHelper
    abstract val removeProductsFromCartUseCase: RemoveProductsFromCartUseCase
    abstract val addLoyaltyCardUseCase: AddLoyaltyCardInCartUseCase
    abstract val changeProductsSelectionUseCase: ChangeProductsSelectionUseCase
    abstract val cartCheckCouponUseCase: CartCheckCouponUseCase
    abstract val analyticsManager: AnalyticsManager

    /**
     * Handles of running coroutines, kept so a later action can cancel them: pointsJob is the
     * latest screen load from updateScreenModelWithoutLoad, cardJob the card addition, couponJob
     * the coupon check that hideError cancels, timerJob the pin countdown.
     */
    var pointsJob: Job? = null
    var cardJob: Job? = null
    var couponJob: Job? = null
    var selectionJob: Job? = null
    var timerJob: Job? = null

    /**
     * Bonus state that goes out with each load: bonusesApplied as isSpendingEnable,
     * cardInputVisible as isAccrueEnable, spendingPoints as the spending points and bonusLimit as
     * the accrue points; a finished load writes both point values back from the server's answer.
     */
    var bonusesApplied: Boolean = false
    private var cardInputVisible: Boolean = false
    var spendingPoints: Float? = null
    private var bonusLimit: Float? = null

    var loadingInProgress: Boolean = false
    private var forceReload = false
    var userType: UserType = UserType.FIZ
    /**
     * EMPTY until the first load finishes; its loyalty block is still copied into the first
     * request's parameters.
     */
    var screenModel: CartScreenModel = CartScreenModel.EMPTY
    var couponState: CartCouponState = CartCouponState.None
    /**
     * Every coupon applied so far; each load and each coupon check sends the whole list, and
     * closeCoupon takes one out.
     */
    val coupons: ArrayList<CartCoupon> = arrayListOf()
    var couponNumber = ""

    /**
     * Local checks last only until the next load replaces this set with the server's
     * selectedProductsGuids.
     */
    val selectedProducts = mutableSetOf<String>()
    val productsToRemove = mutableSetOf<String>()
    /**
     * Emptied by every finished load.
     */
    val absentProductIds = mutableSetOf<String>()

    /**
     * Receives the loading state from reload and each load's result through launchLoadData;
     * screenModelLiveData is the same object typed as read-only LiveData.
     */
    val screenModelState: MutableLiveData<Result2<CartScreenModel>> =
        MutableLiveData<Result2<CartScreenModel>>()
    val screenModelLiveData: LiveData<Result2<CartScreenModel>> = screenModelState

    val sendPinRequests: SingleLiveEvent<Result2<Unit>> = SingleLiveEvent()
    /**
     * Both names refer to one SingleLiveEvent.
     */
    val sendPinEvents: SingleLiveEvent<Result2<Unit>> = sendPinRequests

    private val removeAbsentRequests: SingleLiveEvent<Result2<Unit>> = SingleLiveEvent()
    /**
     * removeAbsentProducts and removeProduct both report here, so observers of removeAbsentEvents
     * get the results of both operations.
     */
    val removeAbsentEvents: SingleLiveEvent<Result2<Unit>> = removeAbsentRequests

    /**
     * Change notices carry the current time in milliseconds; a StateFlow emits only values unlike
     * its current one, so two notices within the same millisecond count as one, and a slow
     * collector sees only the latest.
     */
    val selectionChangeFlow: MutableStateFlow<Long> = MutableStateFlow(-1)
    val cartChangeFlow: MutableStateFlow<Long> = MutableStateFlow(-1)
    /** The selection's changes under the name that the selection and cart change collectors read. */
    val timerStartFlow: MutableStateFlow<Long> get() = selectionChangeFlow
    /**
     * Time of the last finished load in milliseconds, -1 until one finishes.
     */
    var lastUpdateTime: Long = -1L

    private val checkCouponRequests: SingleLiveEvent<Result2<Unit>> = SingleLiveEvent()
    val checkCouponEvents: SingleLiveEvent<Result2<Unit>> = checkCouponRequests

    private val resendPinRequests: SingleLiveEvent<Result2<Unit>> = SingleLiveEvent()
    val resendPinEvents: SingleLiveEvent<Result2<Unit>> = resendPinRequests

    private val getPinRequests: SingleLiveEvent<Result2<Unit>> = SingleLiveEvent()
    val getPinEvents: SingleLiveEvent<Result2<Unit>> = getPinRequests

    private val checkPinRequests: SingleLiveEvent<Result2<Unit>> = SingleLiveEvent()
    val checkPinEvents: SingleLiveEvent<Result2<Unit>> = checkPinRequests

    /**
     * The pin length offered to the loyalty handler through getMaxPoints; set to null whenever
     * spending is turned off or the slider is reset.
     */
    private val _pinLengthState = SingleLiveEvent<Int>()
    val pinLengthLiveData = _pinLengthState

    /**
     * Stamped after each slider change, once the pending load has been cancelled and a new one
     * started.
     */
    val pointsUpdateFlow: MutableStateFlow<Long> = MutableStateFlow(-1L)

    val cartLiveData = cartStorage.event

    /**
     * All start true so the first request asks for everything; loadCartScreenModel clears them,
     * reload sets screenModelDirty with the loading state and cartDirty when asked, and card
     * changes set loyaltyDirty.
     */
    var screenModelDirty = true
    var cartDirty = true
    var loyaltyDirty = true

    /**
     * INIT until the first load copies the server's card state; handlers then move it between
     * INPUT_CARD, CARD and ADD_BUTTON.
     */
    var loyaltyCardState = CartCardLoyaltyState.INIT
    var loyaltyCardNumber = ""
    var loyaltyInputState: EditPinState = EditPinState.Edit

    /**
     * Given this view model during construction; fields declared below it are not yet set at that
     * moment.
     */
    val cartInputLoyaltyCardHandler: app.cart.loyalty.LoyaltyCardCallbacks = CartInputLoyaltyCardHandler(this)

    /**
     * If the use case throws, none of the later steps run, so card state and analytics change only
     * once the card was accepted. On success the loyalty part is marked stale, a screen load
     * starts, the state becomes CARD with the pin back at GetPin, and a cart change notice
     * follows.
     */
    fun addLoyaltyCard() {
        run {
            cardJob = launchLoadData(resendPinRequests, true) {
                addLoyaltyCardUseCase.execute(loyaltyCardNumber)

                loyaltyDirty = true
                updateScreenModelWithoutLoad(forceRefresh = true)

                loyaltyCardState = CartCardLoyaltyState.CARD
                loyaltyClubState = PinState.GetPin

                notifyCartChanged()
                analyticsManager.trackEvent(FbAmCartCartAddLoyalty())
            }
        }
    }

    /**
     * Pin flow of the loyalty club block: InputPin while typing, Loading while a full pin is
     * checked, GetPin again after a card is added.
     */
    var loyaltyClubState: PinState = PinState.GetPin

    /**
     * Callbacks of the loyalty club block; each changes this view model's fields and, where the
     * change must reach the server, starts a load or stamps a flow.
     */
    val cartLoyaltyCardClubHandler: LoyaltyCardClubState =
        object : LoyaltyCardClubState {
            // The check starts only on an exact length match: with pinLength 4, "12" leaves the
            // state at InputPin, while "1234" sets Loading and launches checkPinCode with its
            // result on checkPinEvents.
            override fun setPointsInput(pin: String) {
                loyaltyClubState = PinState.InputPin
                val pinLength = screenModel.cartLoyaltyScreenModel.pinLength
                if (pin.length == pinLength) {
                    loyaltyClubState = PinState.Loading
                    launchLoadData(checkPinRequests, true) { this@BaseCartViewModel.checkPinCode(pin) }
                }
            }

            override fun resetPoints() {
                launchLoadData(getPinRequests, true) { this@BaseCartViewModel.onGetPinClick() }
            }

            // Returns the stored pin length, null after a reset.
            override fun getMaxPoints(): Int? = _pinLengthState.value

            override fun getPointsState(): PinState = loyaltyClubState

            override fun getSliderValue(): Float = spendingPoints ?: 0f

            // Without instant, only the flag changes, and it goes out with the next load.
            override fun setAccrueEnabled(isChecked: Boolean, instant: Boolean) {
                cardInputVisible = isChecked
                if (instant) {
                    this@BaseCartViewModel.updateScreenModelWithoutLoad(forceRefresh = true)
                    notifyCartChanged()
                }
            }

            override fun isSpendEnabled(): Boolean = bonusesApplied

            // The running load is cancelled before a new one starts with the new value, so an
            // older answer cannot overwrite bonusLimit after it; the points flow is stamped last.
            override fun setSliderValue(value: Float) {
                this@BaseCartViewModel.bonusLimit = value
                pointsJob?.cancel()
                this@BaseCartViewModel.updateScreenModelWithoutLoad(forceRefresh = true)
                pointsUpdateFlow.value = System.currentTimeMillis()
            }

            // Returns the card block to an empty input: bonuses off, card number cleared, state
            // INPUT_CARD; after the load and notice, the countdown stops and the pin length is
            // cleared.
            override fun resetSlider() {
                bonusesApplied = false
                cardInputVisible = false
                loyaltyCardState = CartCardLoyaltyState.INPUT_CARD
                loyaltyInputState = EditPinState.Edit
                loyaltyCardNumber = ""
                updateScreenModelWithoutLoad(forceRefresh = true)
                notifyCartChanged()

                timerJob?.cancel()
                _pinLengthState.value = null
            }

            override fun isAccrueEnabled(): Boolean = cardInputVisible

            // Analytics fire only on the off-to-on step, so checking an already checked box sends
            // nothing; turning spending off also stops the countdown and clears the pin length.
            override fun setSpendEnabled(isChecked: Boolean, instant: Boolean) {
                if (isChecked && !bonusesApplied) {
                    analyticsManager.trackEvent(FbAmCartUseLoyaltyBonusesEvent())
                }
                this@BaseCartViewModel.bonusesApplied = isChecked
                if (!isChecked) {
                    timerJob?.cancel()
                    _pinLengthState.value = null
                }
                if (instant) {
                    updateScreenModelWithoutLoad(forceRefresh = true)
                    notifyCartChanged()
                }
            }

            // Same order as setSliderValue, but the value goes to spendingPoints.
            override fun setPointsRatio(value: Float) {
                spendingPoints = value
                pointsJob?.cancel()
                updateScreenModelWithoutLoad(forceRefresh = true)
                pointsUpdateFlow.value = System.currentTimeMillis()
            }
        }

    /**
     * Placed after every field the collectors use; property initializers and init blocks run top
     * to bottom, so launched from above them the collectors could read unset flows.
     */
    init {
        initCartChangeFlow()
        initSelectionChangeFlow()
        initSpendingPointsChangeFlow()
    }

    private fun initCartChangeFlow() {
        viewModelScope.launch { collectCartChanges() }
    }

    private fun initSelectionChangeFlow() {
        // The collector object gets this view model and is invoked with the launched coroutine's
        // scope.
        viewModelScope.launch { InitSelectionChangeFlow(this@BaseCartViewModel)(this) }
    }

    private fun initSpendingPointsChangeFlow() {
        viewModelScope.launch { InitSpendingPointsChangeFlow(this@BaseCartViewModel)(this) }
    }

    /**
     * The request sends the server-bound flags together with the last model's loyalty block, whose
     * four point and switch fields are replaced by the local values. After the call the answer
     * becomes screenModel, and selection, point values and dirty flags are taken from it; if the
     * use case throws, none of these fields change.
     */
    suspend fun loadCartScreenModel(): CartScreenModel {
        val params = BaseGetCartScreenModelUseCase.Params(
            userType,
            couponState,
            coupons,
            cartDirty,
            loyaltyDirty,
            loyaltyCardState,
            screenModel.cartLoyaltyScreenModel.copy(
                currentClubLoyaltySpendingPoints = spendingPoints.floatOrZero(),
                isSpendingEnable = bonusesApplied,
                currentClubLoyaltyAccruePoints = bonusLimit.floatOrZero(),
                isAccrueEnable = cardInputVisible,
            )
        )
        val model = getCartScreenModelUseCase.execute(params)

        lastUpdateTime = System.currentTimeMillis()
        screenModel = model
        // Replaced, not merged, so a product unchecked on the server loses its local check.
        selectedProducts.clear()
        selectedProducts.addAll(model.selectedProductsGuids)
        absentProductIds.clear()
        screenModelDirty = false
        cartDirty = false
        loyaltyDirty = false
        forceReload = false
        // The loyalty card state from the server is taken only on the first load
        if (loyaltyCardState == CartCardLoyaltyState.INIT) {
            loyaltyCardState = model.cartCardLoyaltyState
        }
        val loyaltyModel = model.cartLoyaltyScreenModel
        // The server's values overwrite what the slider last set: a requested 500 spending points
        // answered with 300 leaves spendingPoints at 300.
        spendingPoints = loyaltyModel.currentClubLoyaltySpendingPoints
        bonusLimit = loyaltyModel.currentClubLoyaltyAccruePoints
        return model
    }

    /**
     * Drops the typed coupon and any check in flight, then reloads the screen without forcing.
     */
    override fun hideError() {
        couponNumber = ""
        couponJob?.cancel()
        couponState = CartCouponState.None

        updateScreenModelWithoutLoad()
    }

    /**
     * Any PhoneNumberState (edit, loading or error) is returned unchanged; None becomes Edit
     * holding the typed number, so the field opens with it.
     */
    override fun getModeMapping(): CartCouponState.PhoneNumberState {
        val state = couponState
        if (state is CartCouponState.PhoneNumberState) {
            return state
        }
        return CartCouponState.PhoneNumberState.Edit(couponNumber)
    }

    /** Checks or unchecks products for the order; the server gets the whole selection. */
    fun changeSelection(productGuids: Collection<String>, isSelected: Boolean) {
        // Removal goes through a set, so each guid is looked up once; guids not in the selection
        // are ignored, and a guid repeated in the argument is added once.
        if (isSelected) selectedProducts.addAll(productGuids) else selectedProducts.removeAll(productGuids.toSet())
        // Only stamps the flow; the selection reaches the server through the collector started in
        // init.
        selectionChangeFlow.value = System.currentTimeMillis()
    }

    fun notifyCartChanged() {
        cartChangeFlow.value = System.currentTimeMillis()
    }

    /**
     * Countdown length in seconds: 60 with no previous send, otherwise the seconds left until
     * lastSendTime, so a lastSendTime 25 s ahead gives 25; at or past it the difference is 0 or
     * below and 60 is used. Any running countdown is cancelled first.
     */
    fun startTimer(lastSendTime: Long?) {
        if (lastSendTime == null) {
            timerJob?.cancel()
            timerJob = viewModelScope.launch { startTimer(60, this@BaseCartViewModel) }
        } else {
            val timeLeft = (lastSendTime - timestampHelper.currentTimeSeconds()).toInt()
                .takeIf { it > 0 } ?: 60
            timerJob?.cancel()
            timerJob = viewModelScope.launch { startTimer(timeLeft, this@BaseCartViewModel) }
        }
    }

    /**
     * The reload runs only after the removal succeeds; checkChanged decides whether the cart is
     * marked stale for that load.
     */
    fun removeAbsentProducts(checkChanged: Boolean) {
        launchLoadData(removeAbsentRequests, true) {
            RemoveAbsentProducts(false, this@BaseCartViewModel)()
            reload(invalidateCart = checkChanged)
        }
    }

    /**
     * Never loads by itself: it only sets flags and sends a cart change notice, leaving the load
     * to the cart change collector.
     */
    fun reload(showLoading: Boolean = false, invalidateCart: Boolean = false) {
        if (showLoading) {
            screenModelState.postValue(Result2.loading())
            screenModelDirty = true
        }
        if (invalidateCart) {
            cartDirty = true
        }
        notifyCartChanged()
    }

    /**
     * Sends nothing for an empty list. Field names and error types go out as two lists in the same
     * order; an error without fields gives the text "null", since toString on a null value returns
     * that.
     */
    fun reportValidationErrors(validationErrors: ValidationErrors) {
        if (validationErrors.errors.isEmpty()) {
            return
        }
        val event = FbAmValidationErrorEvent(
            FbAmAnalyticScreenName.CART,
            validationErrors.errors.map { it.field.fields.firstOrNull().toString() },
            validationErrors.errors.map { it.errorType },
        )
        analyticsManager.trackEvent(event)
    }

    /**
     * Starts a load at once, without a cart change notice; forceRefresh sets forceReload, which
     * the next finished load clears.
     */
    fun updateScreenModelWithoutLoad(fromCache: Boolean = false, forceRefresh: Boolean = false) {
        if (forceRefresh) {
            forceReload = true
        }
        // Kept as the cart's load, so the next change notice's load cancels it: begun before a row's change
        // reaches the server, it would otherwise end after that load and show the cart as it was.
        pointsJob = launchLoadData(screenModelState, false) {
            loadCartScreenModel()
        }
    }

    /**
     * Only stores the typed number; an error state goes back to editing so the error disappears as
     * the user types, while None and Loading stay.
     */
    override fun applyCoupon(number: String) {
        couponNumber = number
        if (couponState is CartCouponState.PhoneNumberState.Error) {
            couponState = CartCouponState.PhoneNumberState.Edit(number)
        }
    }

    /**
     * Checks couponNumber against the coupons already applied while the field shows Loading. The
     * number is cleared, the state reset to None and the coupon added only after the check
     * returns, so a failed check leaves the list unchanged.
     */
    override fun clearCoupon() {
        couponState = CartCouponState.PhoneNumberState.Loading(couponNumber)
        forceReload = true
        couponJob = launchLoadData(checkCouponRequests, true) {
            val coupon = cartCheckCouponUseCase.execute(CartCheckCouponUseCase.Params(couponNumber, coupons))
            couponNumber = ""
            couponState = CartCouponState.None
            coupons.add(coupon)
            updateScreenModelWithoutLoad(forceRefresh = true)
            notifyCartChanged()
            analyticsManager.trackEvent(FbAmCartAddCouponEvent())
        }
    }

    /** The check the cart's rows make before a change: the device's network. */
    val networkChecker: ConnectivityRepository get() = connectivityRepository

    /** Loads the cart again: with the loading state unless it is the pull to refresh, and from the server when asked. */
    fun refreshScreenModel(isRefreshAction: Boolean = false, canReloadCart: Boolean = false) =
        reload(showLoading = !isRefreshAction, invalidateCart = canReloadCart)

    /** Rebuilds the screen from the last loaded cart, with the rows' progress while operations run. */
    fun updateScreenModel(showProgress: Boolean = false, forceRefresh: Boolean = false) =
        updateScreenModelWithoutLoad(showProgress, forceRefresh)

    /**
     * Reports on the same event as removeAbsentProducts; the cart is marked stale only after the
     * removal succeeds.
     */
    fun removeProduct(productGuid: String) {
        launchLoadData(removeAbsentRequests, true) {
            removeProductsFromCartUseCase.execute(RemoveProductsFromCartUseCase.Params(listOf(productGuid)))
            reload(invalidateCart = true)
        }
    }

    /** The quantity dialog of a cart row, with the row's step and quantity. */
    fun onProductAmountClick(itemCartInfo: ItemCartInfo) = navigate(
        cartDataSource.changeProductQuantityDialog(
            itemCartInfo.productGuid,
            ChangeProductQuantityData(
                hint = promoRepository.getString(R.string.product_quantity_field_title),
                qty = itemCartInfo.quantity,
                incrementStep = itemCartInfo.incrementStep,
                mustBeGreaterThanZero = true,
                max = itemCartInfo.remains?.remainsCount ?: 1000000.0,
                mode = CatalogMode.CART
            )
        )
    )

    /**
     * Both discount dialogs go through one factory method; here the items and type come from the
     * summary row.
     */
    fun openDiscountInfoDialog(item: CartSummaryItem.BaseItem.Discount) =
        navigate(cartDataSource.discountInfoDialog(item.items, item.discountType))

    fun onPointsSummaryInfoClick(items: List<CartDiscountFieldItem>, type: CartDiscountDialogType) =
        navigate(cartDataSource.discountInfoDialog(items, type))

    /** The points the order accrues, line by line. */
    fun onAccruePointsInfoClick() {
        // Uses the first loyalty club item; with none on the screen it returns without opening
        // anything.
        val card = screenModel.items.filterIsInstance<app.cart.screen.CartScreenItem.LoyaltyCardClub>().firstOrNull() ?: return
        navigate(cartDataSource.discountInfoDialog(card.points, CartDiscountDialogType.POINTS))
    }

    /** The coupon button opens the coupon field; the card button the loyalty card's field. */
    fun onLoyaltyButtonClick(button: app.cart.screen.CartScreenItem.LoyaltyButton) {
        // Only the chosen block changes state and the other stays as it was; either way a forced
        // screen load follows.
        when (button) {
            app.cart.screen.CartScreenItem.LoyaltyButton.Coupon -> couponState = CartCouponState.PhoneNumberState.Edit(couponNumber)
            app.cart.screen.CartScreenItem.LoyaltyButton.Card -> loyaltyCardState = CartCardLoyaltyState.INPUT_CARD
        }
        updateScreenModelWithoutLoad(forceRefresh = true)
    }

    /**
     * Removal matches by equality; even if nothing matched, the cart is marked stale and reloaded,
     * and the next request sends the current list.
     */
    fun closeCoupon(coupon: CartCoupon) {
        coupons.remove(coupon)
        reload(invalidateCart = true)
    }

    /** Takes the loyalty card off the cart: the add-card button shows again. */
    fun onCloseLoyaltyUbClick() {
        // Marks only the loyalty part stale and sends a notice; no load starts directly here.
        loyaltyCardState = CartCardLoyaltyState.ADD_BUTTON
        loyaltyDirty = true
        notifyCartChanged()
    }

}

/** The selection flow's step: the selection of that change goes to the server. */
internal fun handleSelectionChange(model: BaseCartViewModel): suspend (Long) -> Unit = { model.onSelectionChanged(it) }
