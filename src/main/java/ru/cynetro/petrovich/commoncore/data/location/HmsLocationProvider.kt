package ru.cynetro.petrovich.commoncore.data.location

import android.content.Context
import android.location.Location
import android.os.Looper
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.LocationSettingsResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.location.HmsLocationSuccessListener
import app.location.LocationSource
import app.location.SettingsSuccessListener
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import taskimpl.HmsCompleteListener
import taskimpl.HmsCompleteTask
import tasks.HmsTaskExecutors
import tasks.HmsTaskListener
import app.util.CompositeCallback

class HmsLocationProvider(context: Context) : LocationSource {
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    private val settingsClient = LocationServices.getSettingsClient(context)

    /**
     * Suspends until the last-known-location task succeeds, and resumes with null when the device
     * has no cached location.
     */
    override suspend fun getCurrentLocation(): GeoPoint? = suspendCoroutine { continuation ->
        fusedLocationClient.lastLocation.addOnSuccessListener(LastLocationListener(continuation))
    }

    override fun requestLocationUpdates(
            onResolvableException: (Exception) -> Unit,
            onFailure: (Exception) -> Unit,
            onSuccess: () -> Unit,
            onApiException: () -> Unit
    ) {
        // Asks for high accuracy with updates every 5000 ms and never faster than 1000 ms.
        // setAlwaysShow(false) leaves the system free not to show its dialog.
        val locationRequest = LocationSettingsRequest.Builder()
                .setAlwaysShow(false)
                .addLocationRequest(
                        LocationRequest.create()
                                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                                .setInterval(5000)
                                .setFastestInterval(1000)
                )
        val locationSettingsResponseTask = settingsClient.checkLocationSettings(locationRequest.build())
        // Only success goes to onSuccess. Resolvable, API and other failures reach the completion
        // callback registered below.
        locationSettingsResponseTask.addOnSuccessListener(SettingsSuccessListener(onSuccess))
        // The leading 5 picks which variant of the shared completion callback runs
        val completeCallback = CompositeCallback(5, onResolvableException, onApiException, onFailure)
        // The direct executor runs the callback on whichever thread completes the task.
        val directExecutor = HmsTaskExecutors.instance.direct
        (locationSettingsResponseTask as HmsCompleteTask<LocationSettingsResponse>)
                .addListener(HmsCompleteListener(directExecutor, completeCallback))
    }

    /**
     * Requests fresh updates only when no last-known location is cached.
     */
    override suspend fun getLocation(): GeoPoint? = getCurrentLocation() ?: checkLocationSettings()

    /**
     * Updates go to the main looper with no location callback. The result arrives through the
     * success listener, which also gets this provider.
     */
    override suspend fun checkLocationSettings(): GeoPoint? = suspendCoroutine { continuation ->
        fusedLocationClient.requestLocationUpdates(
                        LocationRequest.create()
                                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                                .setInterval(5000)
                                .setFastestInterval(1000),
                        null,
                        Looper.getMainLooper()
        ).addOnSuccessListener(HmsLocationSuccessListener(continuation, this))
    }

    /**
     * Turns the task's Location into a GeoPoint. A null location resumes the caller with null.
     */
    class LastLocationListener<TResult : Location?>(
            private val continuation: Continuation<GeoPoint?>
    ) : HmsTaskListener<TResult> {
        override fun onSuccess(location: TResult) {
            continuation.resume(location?.run { GeoPoint(latitude, longitude) })
        }

    }
}
