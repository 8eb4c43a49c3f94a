/*
 * Runs a no-argument callback when an HMS task succeeds and discards the result.
 */
package app.location

import com.huawei.hmf.tasks.OnSuccessListener

class SettingsSuccessListener(
  private val onSuccess: () -> Unit
) : OnSuccessListener<Any?> {

  override fun onSuccess(data: Any?) {
    onSuccess.invoke()
  }
}
