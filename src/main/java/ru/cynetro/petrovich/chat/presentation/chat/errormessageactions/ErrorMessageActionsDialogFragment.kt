/*
 * Shows a bottom sheet of actions for an error message and passes the user's choice back through
 * the fragment result API. Tapping the first text stores REPEAT under a fixed request key and
 * closes the sheet. Clicks on the second text go to a separate listener. Nothing is read from
 * arguments or observed from a view model.
 */
package ru.cynetro.petrovich.chat.presentation.chat.errormessageactions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import verification.ui.VerificationClickListener
import ru.cynetro.petrovich.chat.R
import ru.cynetro.petrovich.chat.databinding.FragmentErrorMessgaeActionsBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import by.kirich1409.viewbindingdelegate.dialogViewBinding

class ErrorMessageActionsDialogFragment : BaseBottomSheetDialogFragment(R.layout.fragment_error_messgae_actions) {

    private val binding by dialogViewBinding(FragmentErrorMessgaeActionsBinding::bind)

    override fun initViews(savedInstanceState: Bundle?) {
        binding.firstText.setOnClickListener {
            // The chosen action's name goes under the request key the chat listens to.
            setFragmentResult(
                "error_message_actions_request_key",
                bundleOf("error_message_actions_request_result" to ErrorMessageAction.REPEAT.name)
            )
            // The sheet closes right after the result is stored, so one tap both answers and
            // dismisses it.
            dismiss()
        }
        // This fragment does not set a result for this option; the listener gets the fragment and
        // 1.
        binding.secondText.setOnClickListener(VerificationClickListener(this, 1))
    }

    override fun initArguments() {
        // empty implementation
    }

    override fun observeViewModel() {
        // empty implementation
    }

}
