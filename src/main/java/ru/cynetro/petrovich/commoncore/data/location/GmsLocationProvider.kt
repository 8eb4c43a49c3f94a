/*
 * Gets device positions as GeoPoint from the Play services fused location client, turning its task
 * and callback APIs into suspend results. getLocation tries the cached last location first, then a
 * one-shot current fix, and only if both give null subscribes to high-accuracy updates and takes
 * the first result. One-shot reads resume with null on failure instead of throwing.
 * requestLocationUpdates starts no updates: it only checks the device location settings and
 * reports the outcome through the caller's callbacks.
 */
package ru.cynetro.petrovich.commoncore.data.location

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.os.Looper
import app.location.LocationCallbackAdapter
import app.location.LocationSource
import app.location.ResolvableFailureListener
import app.location.SuccessCallbackListener
import app.numeric.toGeoPoint
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint

class GmsLocationProvider(context: Context) : LocationSource {

    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
    private val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)

    /**
     * Lint's permission check is suppressed, so holding location permission is left to the caller.
     */
    @SuppressLint("MissingPermission")
    override suspend fun getLastLocation(): GeoPoint? {
        // The task ends in either success or failure, so the continuation resumes once; a missing
        // cached location also gives null.
        return suspendCoroutine {
            fusedLocationClient.lastLocation.addOnSuccessListener(LocationListener { location: Location? ->
                it.resume(location?.toGeoPoint())
            }).addOnFailureListener { _ -> it.resume(null) }
        }
    }

    override fun requestLocationUpdates(
        onResolvableException: (PendingIntent) -> Unit,
        onFailure: (Exception) -> Unit,
        onSuccess: () -> Unit,
        onApiException: () -> Unit
    ) {
        val locationRequest = LocationSettingsRequest.Builder().setAlwaysShow(false)

        // High accuracy with a 5000 ms interval and 1000 ms fastest interval, the same values
        // getLocation later subscribes with.
        val request = LocationRequest.Builder(
            PRIORITY_HIGH_ACCURACY,
            5000
        )
            .setMinUpdateIntervalMillis(1000)
            .build()

        locationRequest.addLocationRequest(request)

        val requestLocation = locationRequest.build()
        // Settings failures go to ResolvableFailureListener, which receives the three failure
        // callbacks to choose between.
        settingsClient.checkLocationSettings(requestLocation)
            .addOnSuccessListener { onSuccess.invoke() }
            .addOnFailureListener(
                ResolvableFailureListener(
                    onFailure = onFailure,
                    onResolvableException = onResolvableException,
                    onApiException = onApiException
                )
            )
    }

    override suspend fun getLocation(): GeoPoint? {
        // A non-null cached fix returns at once; only a null falls through to the fresh one-shot
        // fix, and then to subscribing.
        getLastLocation()?.let { return it }
        getCurrentLocation()?.let { return it }

        return suspendCoroutine {
            // lateinit lets the callback's own lambda pass the callback to removeLocationUpdates.
            lateinit var callback: LocationCallbackAdapter
            // More results can arrive before removal completes; the flag makes sure only the first
            // one starts removal and resumes, since resuming a continuation twice throws.
            var removed = false
            callback = LocationCallbackAdapter(
                onAvailabilityChanged = { /** do nothing */ },
                onLocationChanged = { locationResult ->
                    val location = locationResult?.lastLocation

                    fun success() {
                        // Called only after removeLocationUpdates succeeds, so the subscription is
                        // already gone when the caller continues.
                        it.resume(location?.toGeoPoint())
                    }

                    if (!removed) {
                        removed = true
                        fusedLocationClient
                            .removeLocationUpdates(callback)
                            .addOnSuccessListener(SuccessCallbackListener { success() })
                    }
                }
            )
            val request = LocationRequest.Builder(PRIORITY_HIGH_ACCURACY, 5000)
                .setMinUpdateIntervalMillis(1000)
                .build()
            // Updates arrive on the main looper, so the callback and its removed flag run on the
            // main thread.
            val looper = Looper.getMainLooper()
            fusedLocationClient.requestLocationUpdates(request, callback, looper)
        }
    }

    /**
     * Doesn't consult SettingsClient; it performs the full getLocation fallback chain.
     */
    override suspend fun checkLocationSettings(): GeoPoint? = getLocation()

    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation(): GeoPoint? {
        return suspendCoroutine {
            val request = CurrentLocationRequest.Builder().setPriority(PRIORITY_HIGH_ACCURACY).build()
            // No cancellation token is passed, so this request cannot be cancelled from here;
            // failure resumes with null.
            fusedLocationClient.getCurrentLocation(request, null)
                .addOnSuccessListener(LocationListener { location: Location? ->
                    it.resume(location?.toGeoPoint())
                }).addOnFailureListener { _ -> it.resume(null) }
        }
    }

    /**
     * Wraps a Kotlin lambda as the Play services OnSuccessListener for the location tasks above.
     */
    private class LocationListener<T>(
        private val listener: (T) -> Unit
    ) : OnSuccessListener<T> {
        override fun onSuccess(location: T) = listener.invoke(location)
    }
}
