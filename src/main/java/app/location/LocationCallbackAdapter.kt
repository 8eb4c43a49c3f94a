/*
 * Adapts the Play services LocationCallback to two lambdas. Availability changes go to
 * onAvailabilityChanged and new location results go to onLocationChanged, so callers don't need to
 * subclass.
 */
package app.location

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationCallbackAdapter(
  val onAvailabilityChanged: (LocationAvailability) -> Unit,
  val onLocationChanged: (LocationResult) -> Unit
) : LocationCallback() {

  override fun onLocationAvailability(locationAvailability: LocationAvailability) {
    onAvailabilityChanged.invoke(locationAvailability)
  }

  override fun onLocationResult(locationResult: LocationResult) {
    onLocationChanged.invoke(locationResult)
  }
}
