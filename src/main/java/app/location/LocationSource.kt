package app.location

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint

interface LocationSource {

  /**
   * onLocationChanged accepts null, while LocationCallbackAdapter only ever passes non-null
   * results.
   */
  fun requestLocationUpdates(
    onAvailabilityChanged: (LocationAvailability) -> Unit,
    onLocationChanged: (LocationResult?) -> Unit,
    onSuccess: () -> Unit,
    onFailure: () -> Unit
  )

  suspend fun getLastLocation(): GeoPoint?
  suspend fun getCurrentLocation(): GeoPoint?
  suspend fun checkLocationSettings()
}
