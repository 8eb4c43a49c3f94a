// Stand-in for HMS Location Kit (com.huawei.hms:location, not served here), doing its work from the
// device: the fused client answers with the platform LocationManager's last fix (GPS, else network),
// and the settings check passes while a location provider is enabled, else fails as unchangeable.
package com.huawei.hms.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)

    @JvmStatic
    fun getSettingsClient(context: Context) = SettingsClient(context)
}

class FusedLocationProviderClient(context: Context) {
    private val manager = context.getSystemService(LocationManager::class.java)

    val lastLocation: Task<Location?>
        get() = Task.done(
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        )

    /** Takes the request; with no callback its updates go nowhere. */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback?, looper: Looper): Task<Void?> =
        Task.done(null)
}

open class LocationCallback

class SettingsClient(context: Context) {
    private val manager = context.getSystemService(LocationManager::class.java)

    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Task.done(LocationSettingsResponse())
        } else {
            Task.failed(ApiException(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE))
        }
}

class LocationSettingsResponse

object LocationSettingsStatusCodes {
    const val SETTINGS_CHANGE_UNAVAILABLE = 8502
}

class LocationRequest private constructor() {
    private var priorityLevel = PRIORITY_BALANCED_POWER_ACCURACY
    private var intervalMillis = 0L
    private var fastestIntervalMillis = 0L

    fun setPriority(priority: Int) = apply { priorityLevel = priority }
    fun setInterval(millis: Long) = apply { intervalMillis = millis }
    fun setFastestInterval(millis: Long) = apply { fastestIntervalMillis = millis }

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic
        fun create() = LocationRequest()
    }
}

class LocationSettingsRequest private constructor(val requests: List<LocationRequest>, val alwaysShow: Boolean) {
    class Builder {
        private val requests = mutableListOf<LocationRequest>()
        private var alwaysShow = false

        fun addLocationRequest(request: LocationRequest) = apply { requests += request }
        fun setAlwaysShow(show: Boolean) = apply { alwaysShow = show }
        fun build() = LocationSettingsRequest(requests.toList(), alwaysShow)
    }
}
