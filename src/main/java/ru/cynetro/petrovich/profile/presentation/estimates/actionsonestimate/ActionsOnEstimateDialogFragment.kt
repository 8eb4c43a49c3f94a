/*
 * Shows a bottom sheet of actions for one estimate and returns the user's choice to the caller as
 * a fragment result. Tapping a row publishes the estimate from the navigation arguments together
 * with an ActionOnEstimate under one fixed request key.
 */
package ru.cynetro.petrovich.profile.presentation.estimates.actionsonestimate

import orders.filter2.OrderFilterClickListener
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import estimate3.ActionsOnEstimateDialogFragmentArgs as ActionsOnEstimateDialogArgs
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.databinding.FragmentActionsOnEstimateBinding
import by.kirich1409.viewbindingdelegate.dialogViewBinding

class ActionsOnEstimateDialogFragment : BaseBottomSheetDialogFragment(R.layout.fragment_actions_on_estimate) {
    private val navArgs: ActionsOnEstimateDialogArgs by navArgs()

    private val binding: FragmentActionsOnEstimateBinding by dialogViewBinding(FragmentActionsOnEstimateBinding::bind)

    override fun initArguments() {
    }

    override fun initViews(savedInstanceState: Bundle?): Unit = binding.run {
        textViewRename.setOnClickListener {
            sendResult(ActionOnEstimate.RENAME)
        }
        textViewCreateCopy.setOnClickListener {
            sendResult(ActionOnEstimate.CREATE_COPY)
        }
        // Delete goes through a separate listener object that receives this fragment and a number,
        // rather than calling sendResult inline like the rows above.
        textViewDelete.setOnClickListener(OrderFilterClickListener(this@ActionsOnEstimateDialogFragment, 6))
    }

    override fun observeViewModel() {
    }

    fun sendResult(action: ActionOnEstimate) {
        // The sheet is dismissed before the result is published. The receiver must listen on this
        // exact request key and read the item and action under the two bundle keys below.
        dismiss()
        setFragmentResult(
                "ACTIONS_ON_ESTIMATE_REQUEST_KEY",
                bundleOf(
                        "ACTIONS_ON_ESTIMATE_KEY_ITEM" to navArgs.estimate,
                        "ACTIONS_ON_ESTIMATE_KEY_ACTION" to action
                )
        )
    }
}
