/*
 * Keeps the map state for a delivery-address screen. Each geocode or chosen address is published
 * as a LocationResult holding the point, whether the camera should move, a zoom and the address
 * result. Reverse geocoding runs in a coroutine. It first publishes a loading state, then waits,
 * and any newer request cancels it, so only the latest point's address arrives. findUserLocation
 * reports its progress through events and passes the last known location into the same geocoding
 * path. Subclasses supply the geocoder, the location source and the intent factory.
 */
package ru.cynetro.petrovich.calculator.presentation.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.yandex.mapkit.map.CameraPosition
import deliverymap.LocationResult
import app.location2.GeoRepository
import app.intents.IntentFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.viewholder.SingleLiveEvent
import util.result.Result2 as Result
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.eltatra.data.model.Address
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout.CheckoutAddressAnalyticType
import app.location.LocationSource

abstract class BaseDeliveryMapViewModel : BaseViewModel() {

    val mutableState: SingleLiveEvent<LocationResult> = SingleLiveEvent()
    val mutableEvents: MutableLiveData<Result<Unit>> = MutableLiveData()
    abstract val geocoder: GeoRepository
    abstract val userLocationProvider: LocationSource
    abstract val intentFactory: IntentFactory

    val events = mutableEvents
    val state = mutableState

    /**
     * Holds the pending geocode, which each geocodeCoordinates call replaces.
     */
    var geocodeJob: Job? = null
    var cameraPosition: CameraPosition? = null

    fun geocodeCoordinates(geoPoint: GeoPoint, needMoveMap: Boolean = false, zoom: Float? = null, checkoutAddressAnalyticType: CheckoutAddressAnalyticType = CheckoutAddressAnalyticType.ON_MAP) {
        mutableState.setValue(
            LocationResult(
                geoPoint,
                needMoveMap,
                zoom,
                Result.loading()
            )
        )

        // Cancelling first keeps stale results out. For two calls 200 ms apart, the first is
        // cancelled during its delay and only the second point's address is published.
        geocodeJob?.cancel()
        geocodeJob = viewModelScope.launch {
            // Wait before geocoding so that a newer request can cancel this one
            delay(500)
            val result = try {
                var address = geocoder.reverseGeocode(geoPoint)
                // Copies only when the types differ, so the published address always carries the
                // caller's analytic type.
                if (checkoutAddressAnalyticType != address.analyticType)
                    address = address.copy(analyticType = checkoutAddressAnalyticType)
                Result.factory.success(address)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.factory.failure(e)
            }
            // The final state sets needMoveMap to false and zoom to null, so the result does not
            // move the camera again.
            mutableState.setValue(
                LocationResult(
                    geoPoint,
                    false,
                    null,
                    result
                )
            )
        }
    }

    fun showAddress(address: Address, zoom: Float?) {
        mutableState.setValue(
            LocationResult(
                address.coordinates,
                needMoveCamera = true,
                zoom = zoom,
                addressResult = Result.success(address)
            )
        )
    }

    fun findUserLocation(zoom: Float?) {
        launchLoadData(mutableEvents, true) {
            // A null last location geocodes nothing and leaves the state unchanged.
            userLocationProvider.getLastLocation()?.let {
                geocodeCoordinates(it, true, zoom)
            }
            Unit
        }
    }

    /**
     * Returns the last published point, even while its address is still loading.
     */
    fun getCurrentPoint(): GeoPoint? {
        return state.value?.coordinates
    }
}
