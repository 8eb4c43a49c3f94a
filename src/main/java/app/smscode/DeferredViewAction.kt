/*
 * Runnable that does one of two deferred view jobs chosen by actionType: 0 opens the keyboard on
 * the last SMS code field, and any other value flips two animation trigger views of a warehouse
 * row.
 */
package app.smscode

import android.view.View
import ru.cynetro.petrovich.commonui.extensions.showKeyboard
import ru.cynetro.petrovich.navigation.presentation.content.warehouse.WarehouseViewHolder
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView

class DeferredViewAction(
  private val target: Any,
  private val actionType: Int
) : Runnable {

  override fun run() {
    when (actionType) {
      0 -> {
        // Shows the keyboard on the last code field
        val v = target as InputSmsCodeView
        val editText =
          v.pinFields[v.smsCodeLength - 1].editTextSmsCodeNumber
        showKeyboard(editText)
      }
      else -> {
        // Toggles the visibility of both animation trigger views
        val v = target as WarehouseViewHolder
        val triggerView = v.binding.viewForAnimationTrigger
        // Only VISIBLE counts as shown, so both GONE and INVISIBLE become VISIBLE; each view flips
        // on its own state.
        triggerView.visibility = if (triggerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        val triggerCompensationView = v.binding.viewForAnimationTriggerCompensation
        triggerCompensationView.visibility =
          if (triggerCompensationView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
      }
    }
  }
}
