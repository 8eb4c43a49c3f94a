/*
 * Holds the map screen state as read-only LiveData: selection, camera moves, user location,
 * permission events and loading. One-shot signals use SingleLiveEvent, and lasting state uses
 * MutableLiveData. The view reports the permission outcome to onLocationPermissionResult, which
 * does one of three things: replays pendingCameraPosition, centres on the last location at zoom
 * 12, or falls back to the map data's centre and zoom. Selecting a subdivision moves the camera to
 * it at zoom 13.
 */
package ru.cynetro.petrovich.service.presentation.services.subdivisions.map

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.yandex.mapkit.map.CameraPosition
import app.viewholder.SingleLiveEvent
import app.viewholder.sendUnit
import app.intents.IntentFactory
import kotlinx.coroutines.launch
import app.location.LocationSource
import subdivisions.map.IntentHelperHolder
import util.result.Result2 as LoadResult
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionsData
import ru.cynetro.petrovich.commoncore.utils.permissions.LocationAvailabilityStatus
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.service.domain.SetSubdivisionsLocationPermissionShowUseCase
import subdivisions.GetProfileUseCase
import validation3.NoParams

class SubdivisionsMapViewModel(
    private val getSubdivisionsLocationPermissionShownUseCase: GetProfileUseCase,
    private val setSubdivisionsLocationPermissionShowUseCase: SetSubdivisionsLocationPermissionShowUseCase,
    private val inDestinations: IntentHelperHolder,
    private val locationProvider: LocationSource,
    val intentHelper: IntentFactory
) : BaseViewModel() {

    // code of the previously selected subdivision to the newly selected one
    private val mutableSelectedSubdivision = MutableLiveData<Pair<String?, Subdivision?>>()
    val selectedSubdivision: LiveData<Pair<String?, Subdivision?>> = mutableSelectedSubdivision

    private val mutableCameraMove = SingleLiveEvent<Pair<GeoPoint, Float>>()
    val cameraMove: LiveData<Pair<GeoPoint, Float>> = mutableCameraMove

    private val mutableUserLocation = MutableLiveData<GeoPoint>()
    val userLocation: LiveData<GeoPoint> = mutableUserLocation

    private val mutablePermissionRequest = SingleLiveEvent<Unit>()
    val permissionRequest: LiveData<Unit> = mutablePermissionRequest

    private val mutablePermissionGranted = SingleLiveEvent<Unit>()
    val permissionGranted: LiveData<Unit> = mutablePermissionGranted

    private val mutablePermissionDenied = SingleLiveEvent<Unit>()
    val permissionDenied: LiveData<Unit> = mutablePermissionDenied

    private val mutableCameraPositionUpdate = SingleLiveEvent<CameraPosition>()
    val cameraPositionUpdate: LiveData<CameraPosition> = mutableCameraPositionUpdate

    private val mutableLoadingState = MutableLiveData<LoadResult<Unit>>()
    val loadingState: LiveData<LoadResult<Unit>> = mutableLoadingState

    /**
     * Set by onLocationPermissionResult and read by centerMapOnUserLocation to choose which event
     * to send.
     */
    var hasLocationPermission = false
    /**
     * When non-null, the next permission result posts this position, clears it and skips every
     * other camera move.
     */
    var pendingCameraPosition: CameraPosition? = null

    @SuppressLint("NullSafeMutableLiveData")
    fun onLocationPermissionResult(isGranted: Boolean, locationPermission: LocationAvailabilityStatus?, mapData: SubdivisionsData?) {
        viewModelScope.launch {
            // Launched without waiting, so the rest of the method runs before this use case
            // finishes.
            setSubdivisionsLocationPermissionShowUseCase.execute(NoParams)
        }
        hasLocationPermission = isGranted
        pendingCameraPosition?.let { cameraPosition ->
            mutableCameraPositionUpdate.postValue(cameraPosition)
            pendingCameraPosition = null
            return
        }
        if (isGranted && locationPermission == LocationAvailabilityStatus.AVAILABLE) {
            launchLoadData(mutableLoadingState, showLoading = true) {
                // Runs inside launchLoadData with mutableLoadingState. A null last location leaves
                // the camera and userLocation unchanged.
                locationProvider.getLastLocation()?.let { location ->
                    mutableUserLocation.value = location
                    mutableCameraMove.value = Pair(location, 12f)
                }
            }
        } else {
            // Used when permission is denied, and also when it is granted but the status is not
            // AVAILABLE. Null mapData means no camera move.
            mapData?.let {
                mutableCameraMove.value = Pair(it.mapCenterCoords, it.zoom.toFloat())
            }
        }
    }

    fun requestLocationPermission() {
        viewModelScope.launch {
            if (getSubdivisionsLocationPermissionShownUseCase.execute(NoParams)) {
                mutablePermissionGranted.sendUnit()
            } else {
                mutablePermissionDenied.sendUnit()
            }
        }
    }

    fun centerMapOnUserLocation() {
        viewModelScope.launch {
            // With the flag set, the call goes through requestLocationPermission. Otherwise the
            // view is asked to request permission through permissionRequest.
            if (hasLocationPermission) {
                requestLocationPermission()
            } else {
                mutablePermissionRequest.sendUnit()
            }
        }
    }

    fun selectSubdivision(subdivision: Subdivision?) {
        val previous = mutableSelectedSubdivision.value?.second
        // Equal selections are ignored, including null while nothing is selected, so no duplicate
        // event or camera move fires. For example, A then B emits (A.code, B) and moves to B at
        // zoom 13. Then null emits (B.code, null) and leaves the camera where it is.
        if (previous == subdivision) return
        mutableSelectedSubdivision.value = previous?.code to subdivision
        subdivision?.let { mutableCameraMove.value = it.coordinates to 13f }
    }
}
