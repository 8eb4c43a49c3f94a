/*
 * Links an HMS task's success to a suspended coroutine. On success it resumes the continuation
 * with null and ignores the task's data.
 */
package app.location

import com.huawei.hmf.tasks.OnSuccessListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ru.cynetro.petrovich.commoncore.data.location.HmsLocationProvider
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint

class HmsLocationSuccessListener<T>(
  private val continuation: Continuation<GeoPoint?>,
  private val locationProvider: HmsLocationProvider
) : OnSuccessListener<T> {

  override fun onSuccess(data: T) {
    continuation.resume(null)
  }
}
