/*
 * Sorts location-settings task failures into three callbacks. A resolvable failure hands its
 * PendingIntent to onResolvableException. SETTINGS_CHANGE_UNAVAILABLE calls onApiException with no
 * arguments. Every other exception reaches onFailure.
 */
package app.location

import android.app.PendingIntent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener

class ResolvableFailureListener(
  private val onApiException: () -> Unit,
  private val onResolvableException: (PendingIntent) -> Unit,
  private val onFailure: (Exception) -> Unit
) : OnFailureListener {

  override fun onFailure(error: Exception) {
    // ResolvableApiException must stay first because it is also an ApiException. Other
    // ApiException status codes are passed to onFailure.
    when (error) {
      is ResolvableApiException -> onResolvableException.invoke(error.resolution)
      is ApiException -> {
        when (error.statusCode) {
          // Only this status code gets its own callback.
          LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> onApiException.invoke()
          else -> onFailure.invoke(error)
        }
      }
      else -> onFailure.invoke(error)
    }
  }
}
