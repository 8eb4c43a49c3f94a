/*
 * Passes a Play services task's result, which may be null, to a lambda.
 */
package app.location

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackListener<T>(
  val listener: (T?) -> Unit
) : OnSuccessListener<T> {

  override fun onSuccess(data: T?) = listener.invoke(data)
}
