/*
 * Loads the pickup options for checkout and exposes them to the screen as observable results.
 * setUp must run first, because it fills the lateinit fields that the loaders read. reloadAll
 * starts the shop and pickup-point loads as shared Deferreds and publishes each one.
 * loadZalmeRoModel awaits those same Deferreds and merges their lists into one map model.
 * hasAvailableOptions is a shared flag that each loader can only switch on.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.numeric.booleanOrDefault
import app.viewholder.SingleLiveEvent
import checkout.items.DeliveryMapState
import checkout.params.PickupSelection
import pickup.CheckoutSubdivisionRemains
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.cynetro.petrovich.cart.domain.checkout.GetZalmeRoVariantsUseCase
import ru.cynetro.petrovich.cart.domain.checkout.LoadCheckoutPickupPointsUseCase
import ru.cynetro.petrovich.cart.domain.checkout.LoadCheckoutShopsUseCase
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ui.zalmero.ZalmeRoScreenModel
import util.result.Result2

class CheckoutPickupViewModel(
    private val zalmeRoVariantsUseCase: GetZalmeRoVariantsUseCase,
    private val shopsUseCase: LoadCheckoutShopsUseCase,
    private val pickupPointsUseCase: LoadCheckoutPickupPointsUseCase
) : BaseViewModel() {

    /**
     * Set by setUp to a single element, so only one of the two loaders ever calls its use case.
     * Reading it before setUp throws, because it is lateinit.
     */
    lateinit var pickupTypes: List<PickupType>
    var pickupSelection: PickupSelection? = null
    /**
     * Must be set before pickup points load, because that request reads settings.mapData.centerCoordinates.
     */
    lateinit var settings: DeliveryMapState
    var isStarted: Boolean = false
    /**
     * Holds the most recent shop request and is replaced on every requestLoadShops. While it is
     * still null, loadZalmeRoModel treats the shops as an empty list.
     */
    private var shopsAsync: Deferred<List<CheckoutSubdivisionRemains>>? = null
    private var pickupPointsAsync: Deferred<List<DeliveryRfVariantsItem>>? = null

    /**
     * Its current value is also read by reloadFailed to decide whether shops need another request.
     */
    private val _shops = SingleLiveEvent<Result2<List<CheckoutSubdivisionRemains>>>()
    val shopsResult: SingleLiveEvent<Result2<List<CheckoutSubdivisionRemains>>>
        get() = _shops

    private val _pickupPoints = SingleLiveEvent<Result2<List<DeliveryRfVariantsItem>>>()
    val pointsResult: SingleLiveEvent<Result2<List<DeliveryRfVariantsItem>>>
        get() = _pickupPoints

    /**
     * Combined with OR and never reset to false. For example, it starts null and is treated as
     * false; 3 shops make it true; a later empty pickup-point list leaves it true.
     */
    private val _hasAvailableOptions = MutableLiveData<Boolean>()
    val hasAvailableOptions: LiveData<Boolean>
        get() = _hasAvailableOptions

    private val _zalmeRoModel = MutableLiveData<Result2<ZalmeRoScreenModel>>()
    val zalmeRoModel: LiveData<Result2<ZalmeRoScreenModel>>
        get() = _zalmeRoModel

    /**
     * Stays FIZ until setUp replaces it. Both use cases receive it as a parameter.
     */
    var userType: UserType = UserType.FIZ

    /** The overview's settings and choice; a regional checkout picks up at points only, else at shops. */
    fun setUp(userType: UserType, settings: DeliveryMapState, isPickupPointsOnly: Boolean, pickupSelection: PickupSelection?) {
        this.userType = userType
        this.settings = settings
        this.pickupSelection = pickupSelection
        // For example, isPickupPointsOnly = true gives [PICKUP_POINTS], so loadShops returns an
        // empty list without calling shopsUseCase.
        pickupTypes = listOf(if (isPickupPointsOnly) PickupType.PICKUP_POINTS else PickupType.SHOPS)
    }

    private fun requestLoadShops(isLocationEnabled: Boolean) {
        // Started as a separate Deferred and stored in the field so loadZalmeRoModel can await
        // this same request instead of issuing its own.
        val shopsAsync = viewModelScope.async { loadShops(isLocationEnabled) }
        this.shopsAsync = shopsAsync
        launchLoadData(_shops, showLoading = true) {
            shopsAsync.await()
        }
    }

    private fun requestLoadPickupPoints(isLocationEnabled: Boolean) {
        // Stored for the same reason as in requestLoadShops, so the map model awaits this request.
        val pickupPointAsync = viewModelScope.async { loadPickupPoints(isLocationEnabled) }
        pickupPointsAsync = pickupPointAsync
        launchLoadData(_pickupPoints, showLoading = true) {
            pickupPointAsync.await()
        }
    }

    // Waits for the pending shop and pickup point loads, then builds the map model from both
    private fun loadZalmeRoModel(isLocationEnabled: Boolean) {
        launchLoadData(_zalmeRoModel, showLoading = true) {
            // Awaiting a completed Deferred returns its stored result again without a new request.
            // If the Deferred failed, the await rethrows its exception, so the map model load sees
            // the same failure.
            val shops = shopsAsync?.await()
            val pickupPoints = pickupPointsAsync?.await()
            zalmeRoVariantsUseCase.execute(
                GetZalmeRoVariantsUseCase.Params(
                    pickupPointsVariants = pickupPoints.orEmpty() + shops.orEmpty(),
                    isLocationEnabled = isLocationEnabled,
                    pickupParams = pickupSelection
                )
            )
        }
    }

    fun reloadAll(isLocationEnabled: Boolean) {
        // The order matters: both Deferred fields must be replaced before loadZalmeRoModel reads
        // them, or the model would await the previous requests.
        requestLoadShops(isLocationEnabled)
        requestLoadPickupPoints(isLocationEnabled)
        loadZalmeRoModel(isLocationEnabled)
    }

    // Reloads only the sources whose last load failed
    fun reloadFailed(isLocationEnabled: Boolean) {
        // For example, if shops loaded but pickup points failed, only pickup points are requested
        // again. The model is then rebuilt from the cached shop Deferred plus the new pickup-point
        // one.
        val shopsFailed = _shops.value is Result2.Failure
        if (shopsFailed) requestLoadShops(isLocationEnabled)
        val pickupPointsFailed = _pickupPoints.value is Result2.Failure
        if (pickupPointsFailed) requestLoadPickupPoints(isLocationEnabled)
        if (pickupPointsFailed || shopsFailed) loadZalmeRoModel(
            isLocationEnabled
        )
    }

    private suspend fun loadShops(isLocationEnabled: Boolean): List<CheckoutSubdivisionRemains> {
        // If SHOPS is not in pickupTypes, no request is made and the flag stays untouched.
        return if (pickupTypes.contains(PickupType.SHOPS)) {
            shopsUseCase.execute(LoadCheckoutShopsUseCase.Params(userType, isLocationEnabled))
                .also {
                    // A successful non-empty result turns the flag on, and an empty one keeps the
                    // earlier value.
                    _hasAvailableOptions.value =
                        _hasAvailableOptions.value.booleanOrDefault(false) || it.isNotEmpty()
                }
        } else emptyList()
    }

    private suspend fun loadPickupPoints(isLocationEnabled: Boolean): List<DeliveryRfVariantsItem> {
        return if (pickupTypes.contains(PickupType.PICKUP_POINTS)) {
            pickupPointsUseCase.execute(
                LoadCheckoutPickupPointsUseCase.Params(
                    userType = userType,
                    isLocationEnabled = isLocationEnabled,
                    coordinates = settings.mapData.centerCoordinates
                )
            ).also {
                _hasAvailableOptions.value =
                    _hasAvailableOptions.value.booleanOrDefault(false) || it.isNotEmpty()
            }
        } else emptyList()
    }
}
