/*
 * A bottom sheet that asks how many coupons to use, up to navArgs.maxCount. The confirm button and
 * the keyboard Done action both call validateCouponCount. That method runs the view model's
 * quantity use case on the entered text and feeds the outcome into mutableQuantity.
 * observeViewModel reacts to quantity. On success it posts a fragment result with the count and
 * coupon details, then navigates back. Validation failures appear as inline text, and other
 * failures appear as a snackbar. onStop and onStart keep isQuantityEdited so the keyboard comes
 * back if it was open when the sheet stopped.
 */
package ru.cynetro.petrovich.loyalty.presentation.choosecouponcount

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.network.error.ValidationErrors
import app.ui.extensions.BottomSheetShowListener
import app.ui.extensions.addErrorCleaner
import app.ui.extensions.removeSpaces
import javax.inject.Inject
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.commonui.extensions.focusAndShowKeyboard
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.isKeyboardVisible
import ru.cynetro.petrovich.commonui.extensions.onDoneAction
import ru.cynetro.petrovich.loyalty.R
import ru.cynetro.petrovich.loyalty.databinding.FragmentChooseCouponCountBinding
import app.validation5.ValidationErrorNotifier
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import app.coupon2.ChooseCouponCountArgs
import app.coupon2.ChooseCouponCountViewModel as ChooseCouponCountDialogViewModel
import util.result.Result2
import app.usecases2.CouponQuantityUseCase

class ChooseCouponCountDialogFragment : BaseBottomSheetDialogFragment(R.layout.fragment_choose_coupon_count) {

    private val viewModel: ChooseCouponCountDialogViewModel by appViewModels()

    @Inject
    lateinit var validateErrorsHelper: ValidationErrorNotifier

    private val binding by dialogViewBinding(FragmentChooseCouponCountBinding::bind)
    private val navArgs by navArgs<ChooseCouponCountArgs>()

    override fun initViews(savedInstanceState: Bundle?) = with(binding) {
        root.fitTopInsetsWithPadding()
        codeLayout.addErrorCleaner()

        // maxCount both picks the plural form and fills the placeholder; for maxCount 5 the hint
        // uses the form for 5 and shows 5.
        codeLayout.hint = codeLayout.resources.getQuantityString(
            R.plurals.choose_coupon_quantity_hint_in_editText,
            navArgs.maxCount,
            navArgs.maxCount
        )

        editTextCouponCount.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any edit clears and hides the inline message left by an earlier validation failure.
            override fun afterTextChanged(s: Editable?) = with(binding.messageText) {
                setText("")
                isVisible = false
            }
        })

        editTextCouponCount.onDoneAction {
            validateCouponCount()
        }

        focusAndShowKeyboard(dialog, binding.editTextCouponCount)
        // The button path hides the keyboard before validating; the Done action path does not.
        confirmButton.setOnClickListener {
            hideKeyboard()
            validateCouponCount()
        }
    }

    override fun initArguments() {
    }

    override fun observeViewModel() = with(viewModel) {
        observeNavigationCommands()

        observeData(quantity) {
            binding.confirmButton.applyResult(it)
            when (it) {
                is Result2.Success -> { val result = it.data!!
                    // These request and bundle keys are the contract with the listening fragment;
                    // both sides must use the same strings.
                    setFragmentResult(
                        "choose_coupon_count_request_key",
                        bundleOf(
                            "choose_coupon_count_request_result" to result,
                            "choose_coupon_count_coupon_id" to navArgs.couponId,
                            "choose_coupon_count_coupon_name" to navArgs.couponName
                        )
                    )
                    hideKeyboard()
                    navigateBack()
                }
                is Result2.Failure -> { val error = it.error
                    when {
                        // Errors thrown by validateCouponCount arrive here, so the message shows
                        // inline and the keyboard stays open for correction.
                        error is ValidationErrors -> {
                            validateErrorsHelper.handleValidationErrors(
                                error = error,
                                actionCouponQuantityError = { showError ->
                                    binding.messageText.text = showError
                                    binding.messageText.isVisible = true
                                }
                            )
                        }
                        else -> {
                            // Other failures close the keyboard before showing the snackbar.
                            hideKeyboard()
                            showParsedErrorSnackbar(error)
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    private fun validateCouponCount() = with(viewModel) {
        // The text and limit are read before the block is launched, so the block works on these
        // captured values.
        val text = binding.editTextCouponCount.text.toString()
        val maxCount = navArgs.maxCount
        launchLoadData(mutableQuantity, true) {
            val error = validateCouponQuantityUseCase.execute(
                CouponQuantityUseCase.Params(quantity = text, max = maxCount)
            ).result
            // A non-null result means validation failed; wrapping it in ValidationErrors routes it
            // to the inline branch of the observer.
            if (error != null) {
                throw ParsedErrorThrowable(ValidationErrors(listOf(error)))
            }
            // This line is reached only after validation passes; spaces are stripped first, so "1
            // 2" becomes 12.
            text.removeSpaces().toInt()
        }
    }

    /**
     * The cast requires the base class to create a BottomSheetDialog; any other dialog type throws
     * ClassCastException.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        (this as BottomSheetDialog).setOnShowListener(BottomSheetShowListener())
    }

    override fun onStart() {
        super.onStart()
        // The keyboard is restored only when it was visible at the last onStop.
        if (viewModel.isQuantityEdited) {
            focusAndShowKeyboard(dialog, binding.editTextCouponCount)
        }
    }

    override fun onStop() {
        super.onStop()
        // Keyboard visibility is recorded when the sheet stops, for onStart to use later.
        viewModel.isQuantityEdited = binding.root.isKeyboardVisible()
    }
}
