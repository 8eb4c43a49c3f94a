/*
 * Handles a view click in one of two ways chosen by kind: for 0 it asks the VerificationFragment's
 * viewModel to navigate back, and otherwise it posts a CANCEL result under the
 * error-message-actions request key and then dismisses that dialog fragment.
 */
package verification.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import ru.cynetro.petrovich.chat.presentation.chat.errormessageactions.ErrorMessageAction
import ru.cynetro.petrovich.chat.presentation.chat.errormessageactions.ErrorMessageActionsDialogFragment
import ru.cynetro.petrovich.verification.presentation.verification.VerificationFragment

// kind 0 serves a VerificationFragment, any other value an ErrorMessageActionsDialogFragment
class VerificationClickListener(val fragment: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if fragment is not the type that kind
                // implies.
                val f = fragment as VerificationFragment
                f.viewModel.navigateBack(null, null)
            }
            else -> {
                val f = fragment as ErrorMessageActionsDialogFragment
                f.setFragmentResult(
                    "error_message_actions_request_key",
                    bundleOf("error_message_actions_request_result" to ErrorMessageAction.CANCEL.name)
                )
                f.dismiss()
            }
        }
    }
}
