/*
 * Supplies device coordinates and location-settings checks through the HMS fused location and
 * settings clients, and turns platform Location objects into GeoPoint. The suspend getters wrap
 * callback-based tasks in suspendCoroutine, so each resumes once, from either the success or the
 * failure listener of a single task. getLocation tries the cached last location first and falls
 * back to an active high-accuracy request only when that gives null. requestLocationUpdates does
 * not suspend; it reports the outcome of the settings check through the four callbacks the caller
 * supplies.
 */
package ru.cynetro.petrovich.commoncore.data.location

import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.os.Looper
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.LocationSettingsStatusCodes
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.common.ApiException
import com.huawei.hms.common.ResolvableApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.location.HmsLocationSuccessListener
import app.location.LocationSource
import app.location.SettingsSuccessListener
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint

class HmsLocationProvider(context: Context) : LocationSource {
    /**
     * Both clients are created once from the constructor's context and reused by every call.
     */
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    private val settingsClient = LocationServices.getSettingsClient(context)

    /**
     * Suspends until the last-known-location task completes, resumes with null when the device
     * has no cached location or the task fails.
     */
    override suspend fun getCurrentLocation(): GeoPoint? = suspendCoroutine { continuation ->
        fusedLocationClient.lastLocation
                .addOnSuccessListener(LastLocationListener(continuation))
                .addOnFailureListener { continuation.resume(null) }
    }

    /**
     * Returns the same cached fix as getCurrentLocation, with the same null cases.
     */
    override suspend fun getLastLocation(): GeoPoint? = getCurrentLocation()

    override fun requestLocationUpdates(
            onResolvableException: (PendingIntent) -> Unit,
            onFailure: (Exception) -> Unit,
            onSuccess: () -> Unit,
            onApiException: () -> Unit
    ) {
        // The request asks for high accuracy, an update interval of 5000 ms and updates no faster
        // than every 1000 ms.
        val locationRequest = LocationSettingsRequest.Builder()
                .setAlwaysShow(false)
                .addLocationRequest(
                        LocationRequest.create()
                                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                                .setInterval(5000)
                                .setFastestInterval(1000)
                )
        val locationSettingsResponseTask = settingsClient.checkLocationSettings(locationRequest.build())
        // Only success goes to onSuccess. Resolvable, API and other failures reach the failure
        // listener registered below.
        locationSettingsResponseTask.addOnSuccessListener(SettingsSuccessListener(onSuccess))
        locationSettingsResponseTask.addOnFailureListener { error ->
            when {
                // This branch comes before the ApiException branches because a resolvable error is
                // also an ApiException; its PendingIntent lets the caller show the system
                // resolution dialog.
                error is ResolvableApiException -> onResolvableException(error.resolution)
                error !is ApiException -> onFailure(error)
                // Only SETTINGS_CHANGE_UNAVAILABLE reaches onApiException; any other status code
                // goes to onFailure, as a non-API exception does.
                error.statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> onApiException()
                else -> onFailure(error)
            }
        }
    }

    /**
     * A null here means either no cached fix or a failed task, and both cases trigger the active
     * request in checkLocationSettings.
     */
    override suspend fun getLocation(): GeoPoint? = getCurrentLocation() ?: checkLocationSettings()

    /**
     * Starts location updates with the same high-accuracy 5000/1000 ms request, delivered on the
     * main looper, and hands the continuation to HmsLocationSuccessListener; a failed task resumes
     * with null.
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
                .addOnFailureListener { continuation.resume(null) }
    }

    class LastLocationListener<TResult : Location?>(
            private val continuation: Continuation<GeoPoint?>
    ) : OnSuccessListener<TResult> {
        override fun onSuccess(location: TResult) {
            // A null Location yields null rather than a point; otherwise latitude and longitude
            // map directly to lat and lng.
            continuation.resume(location?.run { GeoPoint(latitude, longitude) })
        }

    }
}
