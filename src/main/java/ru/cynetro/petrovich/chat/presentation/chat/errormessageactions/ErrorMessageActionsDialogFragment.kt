package ru.cynetro.petrovich.chat.presentation.chat.errormessageactions

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import ru.cynetro.petrovich.chat.R
import ru.cynetro.petrovich.chat.databinding.FragmentErrorMessgaeActionsBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import by.kirich1409.viewbindingdelegate.dialogViewBinding

class ErrorMessageActionsDialogFragment : BaseBottomSheetDialogFragment(R.layout.fragment_error_messgae_actions) {

    private val binding by dialogViewBinding(FragmentErrorMessgaeActionsBinding::bind)

    override fun initViews(savedInstanceState: Bundle?) {
        binding.firstText.setOnClickListener {
            // The action name is the request key and the bundle stays empty, so a listener knows
            // which option was tapped from the key alone.
            setFragmentResult(ErrorMessageAction.REPEAT.name, Bundle())
        }
        binding.secondText.setOnClickListener {
            setFragmentResult(ErrorMessageAction.CANCEL.name, Bundle())
        }
    }

    /**
     * This sheet reads no arguments and observes no view model.
     */
    override fun initArguments() {
        // empty implementation
    }

    override fun observeViewModel() {
        // empty implementation
    }

}
