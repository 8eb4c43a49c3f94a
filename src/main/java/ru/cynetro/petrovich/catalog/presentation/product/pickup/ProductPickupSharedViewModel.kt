/*
 * Holds the pickup-shop state shared by the list and map screens. It loads a product's pickup
 * subdivisions once and sorts them, using the user's point when one is known. The subdivisions,
 * the selection and the camera targets are exposed as LiveData. Loading goes through
 * loadPickupSubdivisions, which hands its result to sortSubdivisions; that step runs again when
 * onLocationPermissionResult gets the last known location. Camera moves are one-shot events:
 * either a point with a zoom from moveCameraTo, or a saved CameraPosition replayed after a
 * permission result. The permission flag recorded there decides whether later sorts ask for the
 * current location and which event centerMapOnUserLocation emits.
 */
package ru.cynetro.petrovich.catalog.presentation.product.pickup

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import app.intents.IntentFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.viewholder.SingleLiveEvent
import app.viewholder.sendUnit
import app.pickup.nav.ActionProductPickupListFragmentToProductZalmeRoFragment
import app.location.LocationSource
import app.pickup.nav.PickupIntentHolder
import validation3.NoParams
import util.result.Result2
import ru.cynetro.petrovich.catalog.domain.GetPickupSubdivisionsUseCase
import ru.cynetro.petrovich.catalog.domain.SetProductPickupLocationPermissionShownUseCase
import ru.cynetro.petrovich.catalogcore.data.model.ProductPickupSubdivision
import ru.cynetro.petrovich.catalogcore.data.model.ProductPickupSubdivisionsData
import ru.cynetro.petrovich.catalogcore.data.model.ProductRemains
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.utils.permissions.LocationAvailabilityStatus
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.shops.FbAmShopsCallClickEvent
import catalog.usecase.ProfileUseCase
import catalog.usecase.SortPickupSubdivisionsUseCase

class ProductPickupSharedViewModel(
    private val getPickupSubdivisionsUseCase: GetPickupSubdivisionsUseCase,
    private val inDestinations: PickupIntentHolder,
    private val setProductPickupLocationPermissionShownUseCase: SetProductPickupLocationPermissionShownUseCase,
    private val getProductPickupLocationPermissionShownUseCase: ProfileUseCase,
    private val getSortedPickupSubdivisionListUseCase: SortPickupSubdivisionsUseCase,
    private val locationProvider: LocationSource,
    val intentHelper: IntentFactory,
    private val analyticManager: AnalyticsManager
) : BaseViewModel() {
    // ───────── INTERNAL STATE ────────
    private var initJob: Job? = null
    /**
     * Latest title passed to loadPickupSubdivisions; onMapClicked forwards it to the map screen.
     */
    private var unitTitle: String? = null
    /** Set by the map screen once it has asked for the location after the first load. */
    var isMapReady = false
    /** Set by the list screen once it has asked for the location. */
    var isMapCentered = false
    /**
     * When set, the next onLocationPermissionResult replays it through cameraMoveEvent and clears
     * it, skipping both the location lookup and the map-centre fallback.
     */
    var pendingCameraPosition: CameraPosition? = null
    /**
     * Last value given to onLocationPermissionResult, false before that. It decides whether sorts
     * ask for the current location and which branch centerMapOnUserLocation takes.
     */
    private var locationPermissionGranted = false
    // ───────── PUBLIC LIVE ────────
    private val mutableInitEvents = MutableLiveData<Result2<Unit>>()
    val initEvents: LiveData<Result2<Unit>> = mutableInitEvents

    private val mutableSubdivisionsData = MutableLiveData<ProductPickupSubdivisionsData>()
    val subdivisionsData: LiveData<ProductPickupSubdivisionsData> = mutableSubdivisionsData

    /**
     * First element is the code of the previously selected subdivision, null if there was none;
     * second is the current one. Selecting A and then B gives (A's code, B).
     */
    private val mutableSelectedSubdivision =
        MutableLiveData<Pair<String?, ProductPickupSubdivision?>>()
    val selectedSubdivision: LiveData<Pair<String?, ProductPickupSubdivision?>> =
        mutableSelectedSubdivision

    // Конкретный LiveData для камеры, который дёргает экран
    private val mutableCameraTarget = SingleLiveEvent<Pair<Point, Float>>()
    val cameraTarget: SingleLiveEvent<Pair<Point, Float>> = mutableCameraTarget
    private val mutableLocationEvents = MutableLiveData<Result2<Unit>>()
    val locationEvents: LiveData<Result2<Unit>> = mutableLocationEvents


    // ───────── SINGLE EVENTS ────────
    private val permissionDeniedEvent = SingleLiveEvent<Unit>()
    val permissionDeniedEventLive: SingleLiveEvent<Unit> = permissionDeniedEvent

    private val permissionGrantedEvent = SingleLiveEvent<Unit>()
    val permissionGrantedEventLive: SingleLiveEvent<Unit> = permissionGrantedEvent

    private val locationRequestEvent = SingleLiveEvent<Unit>()
    val locationRequestEventLive: SingleLiveEvent<Unit> = locationRequestEvent

     val mutableUserLocation = MutableLiveData<GeoPoint>()
     val userLocation: LiveData<GeoPoint> = mutableUserLocation

    val cameraMoveEvent = SingleLiveEvent<CameraPosition>()
    val cameraMoveEventLive: SingleLiveEvent<CameraPosition> = cameraMoveEvent
    // ───────── PUBLIC API ────────

    fun loadPickupSubdivisions(
        remains: ProductRemains,
        unitTitle: String?
    ) {
        // A load counts as running only while initJob is set and still active.
        val isAlreadyLoading = initJob != null && initJob?.isActive == true
        // Stored before the early return, so the latest unit title is kept on every call.
        this.unitTitle = unitTitle

        // Returns once data has been published or while a load runs, so calls from both screens do
        // not reload. New data therefore needs a new ViewModel.
        if (mutableSubdivisionsData.value != null || isAlreadyLoading) return

        initJob = launchLoadData(mutableInitEvents, true) {
            val result = getPickupSubdivisionsUseCase.execute(
                GetPickupSubdivisionsUseCase.Params(
                    remains,
                    unitTitle
                )
            )

            // Sorting runs in its own coroutine, so subdivisionsData is set when that finishes,
            // not when this block returns.
            sortSubdivisions(data = result)

            // Cleared so isAlreadyLoading is false for later calls.
            initJob = null
        }
    }

    /**
     * The default data is read from subdivisionsData at call time; when it is null, nothing is
     * launched.
     */
    private fun sortSubdivisions(
        userPoint: GeoPoint? = null,
        data: ProductPickupSubdivisionsData? = mutableSubdivisionsData.value
    ) {
        if(data != null) {
            viewModelScope.launch {
                // An explicit point wins. Otherwise the current location is asked for only when
                // permission was recorded as granted, and null is passed without it.
                val point = userPoint ?: if (locationPermissionGranted)
                    locationProvider.getCurrentLocation()
                else
                    null

                val sortedList = getSortedPickupSubdivisionListUseCase.execute(
                    SortPickupSubdivisionsUseCase.Params(
                        data.subdivisions,
                        point
                    )
                )

                // The new object keeps the map centre, bounds and zoom; only the subdivision order
                // changes.
                mutableSubdivisionsData.value = ProductPickupSubdivisionsData(
                    mapCenter = data.mapCenter,
                    mapBounds = data.mapBounds,
                    zoom = data.zoom,
                    subdivisions = sortedList
                )
            }
        }
    }

    // ───────── CAMERA & LOCATION ────────

    fun moveCameraTo(
        geoPoint: GeoPoint,
        zoom: Float
    ) {
        mutableCameraTarget.value = Point(
            geoPoint.lat,
            geoPoint.lng
        ) to zoom
    }

    fun selectSubdivision(subdivision: ProductPickupSubdivision?) {

        // Selecting an equal subdivision again, or null twice, does nothing. This keeps the camera
        // still and stops the stored previous code from being overwritten with the current one.
        if (mutableSelectedSubdivision.value?.second == subdivision) {
            return
        }

        mutableSelectedSubdivision.value =
            mutableSelectedSubdivision.value?.second?.subdivision?.code to subdivision

        // Clearing the selection moves no camera. A real selection centres on it at zoom 13,
        // closer than the 12 used for the user's location.
        subdivision?.let {
            moveCameraTo(
                it.subdivision.coordinates,
                13f
            )
        }
    }


    /**
     * Records that the permission prompt was shown and stores the result. It then either replays a
     * pending camera position, or moves the camera to the user's last location and re-sorts. If
     * permission or location is missing, it falls back to the loaded map centre.
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun onLocationPermissionResult(
        granted: Boolean,
        status: LocationAvailabilityStatus?,
    ) {
        viewModelScope.launch {
            // Runs in its own coroutine; the rest of this method does not wait for it.
            setProductPickupLocationPermissionShownUseCase.execute(NoParams)
        }
        locationPermissionGranted = granted

        // A pending position takes precedence and ends the method here, whatever the permission
        // result.
        pendingCameraPosition?.let {
            cameraMoveEvent.postValue(it)
            pendingCameraPosition = null
            return
        }

        // Only a granted permission together with AVAILABLE status looks up the location; a null
        // status goes to the fallback.
        if (granted && status == LocationAvailabilityStatus.AVAILABLE) {
            launchLoadData(mutableLocationEvents, true) {
                val location = locationProvider.getLastLocation()
                // With no last location, nothing is published, the camera stays put and no
                // fallback runs.
                location?.let {
                    mutableUserLocation.value = it
                    moveCameraTo(
                        it,
                        12f
                    )
                    // Waits for any running initial load before re-sorting with the user's point.
                    // sortSubdivisions reads data from subdivisionsData at call time, so if that
                    // is still null nothing is sorted.
                    initJob?.join()
                    sortSubdivisions(it)
                }
            }
        } else {
            // Нет разрешения или геолокация недоступна — возвращаем центр карты
            mutableSubdivisionsData.value?.let {
                // Uses the loaded data's centre and zoom; before data is loaded the camera does
                // not move.
                moveCameraTo(
                    it.mapCenter,
                    it.zoom.toFloat()
                )
            }
        }
    }

    // ───────── INTENTS ────────

    fun onPhoneCallClicked(number: String) {
        // The call click is tracked before the navigation command is sent.
        analyticManager.trackEvent(
            FbAmShopsCallClickEvent()
        )
        navigate(inDestinations.callPhone(number))
    }

    /** The list's map button: the same shops on the map. */
    fun onMapClicked(productRemains: ProductRemains) {
        navigate(NavigationCommand.DirectionsCommand(
            ActionProductPickupListFragmentToProductZalmeRoFragment(productRemains, unitTitle)))
    }

    /** Back to [destinationId] when one is given, else the camera goes to the user's location. */
    fun handleAction(destinationId: Int?, inclusive: Boolean?) {
        if (destinationId != null) navigateBack(destinationId, inclusive) else centerMapOnUserLocation()
    }

    fun requestLocationPermission() {
        viewModelScope.launch {
            // A true result from this use case emits the granted event, false emits the denied
            // event.
            if (getProductPickupLocationPermissionShownUseCase.execute(NoParams)) {
                permissionGrantedEvent.sendUnit()
            } else {
                permissionDeniedEvent.sendUnit()
            }
        }
    }

    /**
     * With permission recorded as granted this goes through requestLocationPermission; otherwise
     * the screen gets locationRequestEvent.
     */
    fun centerMapOnUserLocation() {
        viewModelScope.launch {
            if (locationPermissionGranted) {
                requestLocationPermission()
            } else {
                locationRequestEvent.sendUnit()
            }
        }
    }
}
