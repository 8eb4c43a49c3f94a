/*
 * Shows a bottom sheet where the user picks a star rating and may type a comment, then either
 * sends them to a store page or raises a low-rating event. initViews wires the views: rating
 * changes go to RateAppRatingListener, comment text goes to submitComment, and confirm runs the
 * companion rate check. observeViewModel listens the other way, toggling the comment field and
 * dismissing the sheet when the view model asks.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.rateapp

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import app.viewholder.SingleLiveEvent
import app.rateapp.RateAppRatingListener
import app.rateapp.RateAppViewModel
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.FragmentRateAppBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.commonui.extensions.onTextChanged

class RateAppDialogFragment : BaseBottomSheetDialogFragment(R.layout.fragment_rate_app) {

    private val binding by dialogViewBinding(FragmentRateAppBinding::bind)

    // The view model lives in this fragment's store, but takes its creation extras from the activity
    val viewModel by viewModels<RateAppViewModel>(
        extrasProducer = { requireActivity().defaultViewModelCreationExtras }
    ) { viewModelFactory }

    override fun initArguments() {}

    override fun observeViewModel() {
        with(viewModel) {
            observeNavigationCommands()
            // The comment field is visible only while feedbackRequiredState holds true.
            observeData(feedbackRequiredState) {
                binding.textInputLayoutComment.isVisible = it
            }
            observeData(closeEvent) {
                dismiss()
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            ratingBar.onRatingBarChangeListener = RateAppRatingListener(
                this@RateAppDialogFragment,
                this
            )
            textInputEditTextComment.onTextChanged {
                viewModel.submitComment(it)
            }
            confirmButton.setOnClickListener {
                rate(this@RateAppDialogFragment)
            }
            cancelButton.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        private fun rate(fragment: RateAppDialogFragment) {
            fragment.apply {
                // A rating of 4 or more opens the store page; a rating of 3.5 or 3 emits
                // lowRatingEvent instead.
                if (viewModel.rating >= 4) {
                    viewModel.rate()
                } else {
                    // The sheet stays open here, and only a later closeEvent or cancel dismisses
                    // it.
                    SingleLiveEvent.sendUnit(viewModel.lowRatingEvent)
                }
            }
        }
    }
}
