package app.location

import android.app.PendingIntent
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint

interface LocationSource {

  /**
   * Checks the location settings: a prompt that can turn them on, a failure, enabled or disabled.
   */
  fun requestLocationUpdates(
    onResolutionRequired: (PendingIntent) -> Unit,
    onResolutionRequiredFailure: (Exception) -> Unit,
    locationEnable: () -> Unit,
    locationDisable: () -> Unit
  )

  suspend fun getLastLocation(): GeoPoint?
  suspend fun getCurrentLocation(): GeoPoint?
  suspend fun getLocation(): GeoPoint?
  suspend fun checkLocationSettings(): GeoPoint?
}
