package app.location

import app.tasks.HmsTaskListener

class SettingsSuccessListener(
  private val onSuccess: () -> Unit
) : HmsTaskListener {

  /**
   * Drops the task result and signals completion only.
   */
  override fun onSuccess(data: Any?) {
    onSuccess.invoke()
  }
}
