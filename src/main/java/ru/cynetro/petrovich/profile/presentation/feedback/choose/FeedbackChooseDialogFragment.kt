/*
 * Shows a bottom sheet where the user chooses to leave feedback, report an error or call support,
 * and hands that choice back as a FeedbackChooseResult. sendResult puts the result in a bundle
 * under a fixed request key and then closes the sheet. setResultListener registers on that same
 * key in the caller's parent fragment manager and casts the value back, so both sides must keep
 * the two string keys identical.
 */
package ru.cynetro.petrovich.profile.presentation.feedback.choose

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.feedback.FeedbackChooseDialogArgs
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.databinding.FragmentFeedbackChooseBinding
import by.kirich1409.viewbindingdelegate.dialogViewBinding

class FeedbackChooseDialogFragment : BaseBottomSheetDialogFragment(R.layout.fragment_feedback_choose) {

    private val navArgs: FeedbackChooseDialogArgs by navArgs()

    private val binding: FragmentFeedbackChooseBinding by dialogViewBinding(FragmentFeedbackChooseBinding::bind)

    override fun initArguments() {
    }

    override fun initViews(savedInstanceState: Bundle?): Unit = binding.run {
        textViewLeaveFeedback.setOnClickListener { sendResult(FeedbackChooseResult.LeaveFeedback) }
        textViewErrorReport.setOnClickListener { sendResult(FeedbackChooseResult.ErrorReport) }
        // An empty phone argument hides the whole call row, so a Call result is only sent with a
        // non-empty number.
        layoutCall.isGone = navArgs.phone.isEmpty()
        layoutCall.setOnClickListener {
            sendResult(FeedbackChooseResult.Call(navArgs.phone))
        }
        textViewPhone.text = navArgs.phone
    }

    override fun observeViewModel() {
    }

    fun sendResult(result: FeedbackChooseResult) {
        // Unlike the estimate actions sheet, this one sets the result first and dismisses
        // afterwards.
        setFragmentResult(
            requestKey = "feedbackChooseRequestKey",
            result = bundleOf("feedbackChooseRequestValue" to result)
        )
        dismiss()
    }

    companion object {
        /** Calls action with the choice that the dialog sends back to fragment. */
        fun setResultListener(fragment: Fragment, action: (FeedbackChooseResult) -> Unit) {
            fragment.parentFragmentManager.setFragmentResultListener("feedbackChooseRequestKey", fragment,
                app.presentation.ResultListenerAdapter(1) { action(it as FeedbackChooseResult) })
        }
    }
}
