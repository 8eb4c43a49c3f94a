/*
 * Shows a bottom sheet of five estimate actions and reports the one that was tapped. A tap closes
 * the sheet and hands the matching ActionFullOnEstimate to the fragment result API, using a fixed
 * request key with the enum stored under an action key. The screen that opened the sheet has to
 * listen with the same two strings to receive the choice.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.actionsfullonestimate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.databinding.FragmentActionsFullOnEstimateBinding
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment

class ActionsFullOnEstimateDialogFragment : BaseBottomSheetDialogFragment(
    R.layout.fragment_actions_full_on_estimate,
) {

    private val binding by dialogViewBinding(FragmentActionsFullOnEstimateBinding::bind)

    override fun observeViewModel() {
        // not used
    }

    override fun initArguments() {
        // not used
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The first to fifth buttons map in order to the enum's constants, so the layout's button
        // order must match it.
        binding.first.setOnClickListener { sendActionResult(ActionFullOnEstimate.ADD_TO_CART) }
        binding.second.setOnClickListener { sendActionResult(ActionFullOnEstimate.RENAME) }
        binding.third.setOnClickListener { sendActionResult(ActionFullOnEstimate.CREATE_COPY) }
        binding.fourth.setOnClickListener { sendActionResult(ActionFullOnEstimate.SHARE) }
        binding.fifth.setOnClickListener { sendActionResult(ActionFullOnEstimate.DOWNLOAD_AS_XLS) }
    }

    private fun sendActionResult(action: ActionFullOnEstimate) {
        dismiss()
        // The enum goes into the bundle as a Serializable value, and the listener must use these
        // exact key strings.
        setFragmentResult(
            "ACTIONS_FULL_ON_ESTIMATE_REQUEST_KEY",
            bundleOf("ACTIONS_FULL_ON_ESTIMATE_KEY_ACTION" to action),
        )
    }
}
