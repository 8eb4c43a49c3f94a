/*
 * Drives the delivery calculator's map and prices. loadInitData has to run first: it stores the
 * map settings in mapInfo, picks a vehicle for the current tab, and positions on the user or the
 * city centre. Prices come either from loadPrices for a given point, or from loadPricePositionInfo
 * for the current point after a tab or vehicle change; both use tabType, selectedItemId and
 * mapInfo. Loading states go to mapInfoResult, the price LiveData and updateSignal through
 * launchLoadData.
 */
package ru.cynetro.petrovich.calculator.presentation.delivery

import androidx.lifecycle.MutableLiveData
import app.delivery.ui2.ActionCalculatorDeliveryToDeliveryInfoBottomSheetDialogFragment
import app.delivery.ui2.UrlResolver
import app.intents.IntentFactory
import app.location.LocationSource
import app.location2.GeoRepository
import app.usecase.params.CalculatorDeliveryUseCase
import app.viewholder.SingleLiveEvent
import delivery.map.DeliveryMapInfo
import delivery.map.VehicleType
import ru.cynetro.petrovich.calculator.domain.GetDeliveryMapPriceInfoUseCase
import ru.cynetro.petrovich.calculator.presentation.base.BaseDeliveryMapViewModel
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.delivery.DeliveryTabType
import ru.cynetro.petrovich.commoncore.data.model.delivery.DeliveryType
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import util.result.Result2
import validation3.NoParams

/**
 * The delivery calculator: the map's settings for the city, then the prices for the point chosen, by tab (car,
 * courier, manipulator) and vehicle.
 */
class CalculatorDeliveryViewModel(
    private val calculatorDeliveryUseCase: CalculatorDeliveryUseCase,
    val getDeliveryMapPriceInfoUseCase: GetDeliveryMapPriceInfoUseCase,
    override val userLocationProvider: LocationSource,
    override val geocoder: GeoRepository,
    override val intentFactory: IntentFactory,
    val outDestinations: UrlResolver,
) : BaseDeliveryMapViewModel() {

    /**
     * Set only inside loadInitData. updateSelectedItemId and both price loads read it, so calling
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mapInfo: DeliveryMapInfo
    val mapInfoResult = MutableLiveData<Result2<DeliveryMapInfo>>()
    val mutablePriceInfoResultLiveData = MutableLiveData<Result2<DeliveryState>>()
    /**
     * The same object as the mutable LiveData, not a read-only view of it.
     */
    val priceInfoResult = mutablePriceInfoResultLiveData
    val updateSignal = MutableLiveData<Result2<Unit>>()
    val bottomSheetLayoutEvents = SingleLiveEvent<Unit>()
    /**
     * Another name for bottomSheetLayoutEvents; both refer to one SingleLiveEvent.
     */
    val inputEvents = bottomSheetLayoutEvents

    /**
     * Changing this reloads nothing by itself; updateSelectedItemId and then loadPricePositionInfo
     * have to follow.
     */
    var tabType = DeliveryTabType.CAR
    /**
     * Empty when the current tab has no vehicles in mapInfo.
     */
    var selectedItemId = ""
        private set
    /**
     * Read anew from the base view model on each access; it may be null.
     */
    val currentPoint: GeoPoint?
        @JvmName("currentPoint") get() = getCurrentPoint()

    fun init() {
        // Resets only the tab; the vehicle choice stays until updateSelectedItemId runs.
        tabType = DeliveryTabType.CAR
    }

    /** Loads the map's settings; then the user's place when the location is at hand, else the city's centre. */
    fun loadInitData(isUserLocationAvailable: Boolean) = launchLoadData(mapInfoResult, true) {
        calculatorDeliveryUseCase.execute(NoParams).also { info ->
            mapInfo = info
            // The vehicle is picked as soon as mapInfo is set, before the map is positioned.
            updateSelectedItemId()
            if (isUserLocationAvailable) {
                findUserLocation(info.mapData.zoom)
            } else {
                geocodeCoordinates(info.mapData.centerCoordinates, true, info.mapData.zoom)
            }
        }
    }

    /** The tab's default vehicle (the courier's for the courier tab), else its first. */
    fun updateSelectedItemId() {
        val vehicles = mapInfo.vehicleTypesMap[tabType].orEmpty()
        // Example: with vehicles [A, B default, C], B is chosen; with [A, C] and no default, A is
        // chosen; with no entry for the tab, the list is empty and the id is empty.
        selectedItemId = (vehicles.firstOrNull { it.isDefault } ?: vehicles.firstOrNull())?.vehicleId.orEmpty()
    }

    fun loadPrices(point: GeoPoint) = launchLoadData(mutablePriceInfoResultLiveData, true) {
        // Uses the point given by the caller, unlike loadPricePositionInfo, which uses
        // currentPoint.
        getDeliveryMapPriceInfoUseCase.execute(GetDeliveryMapPriceInfoUseCase.Params(point, selectedItemId, mapInfo, tabType))
    }

    /** The prices again for the point, after the tab or vehicle changed. */
    fun loadPricePositionInfo() = launchLoadData(updateSignal, true) {
        val state = getDeliveryMapPriceInfoUseCase.execute(
            GetDeliveryMapPriceInfoUseCase.Params(currentPoint, selectedItemId, mapInfo, tabType)
        )
        // updateSignal only carries Unit, so the new prices are written to the price LiveData as a
        // success here; setValue requires the main thread.
        mutablePriceInfoResultLiveData.value = Result2.success(state)
    }

    fun changeVehicle(vehicle: VehicleType) {
        // Picking the vehicle already selected does nothing, so it causes no reload.
        if (vehicle.vehicleId == selectedItemId) return
        selectedItemId = vehicle.vehicleId
        loadPricePositionInfo()
    }

    fun openDeliveryInfoDialog(deliveryType: DeliveryType) =
        navigate(NavigationCommand.DirectionsCommand(ActionCalculatorDeliveryToDeliveryInfoBottomSheetDialogFragment(deliveryType), null))
}
