package app.location

import app.coroutines.CancellableContinuation
import app.tasks.HmsTaskListener
import ru.cynetro.petrovich.commoncore.data.location.HmsLocationProvider
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint

class HmsLocationSuccessListener<T>(
  private val continuation: CancellableContinuation<GeoPoint?>,
  private val locationProvider: HmsLocationProvider
) : HmsTaskListener {

  override fun onSuccess(data: Any?) {
    // Resumes with null whatever data holds, so the waiting caller receives no GeoPoint here.
    continuation.resume(null)
  }
}
