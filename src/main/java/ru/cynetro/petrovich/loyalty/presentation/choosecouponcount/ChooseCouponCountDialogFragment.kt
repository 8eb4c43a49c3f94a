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

class ChooseCouponCountDialogFragment : BaseBottomSheetDialogFragment(R.layout.fragment_choose_coupon_count) {

    private val viewModel: ChooseCouponCountDialogViewModel by appViewModels()

    @Inject
    lateinit var validateErrorsHelper: ValidationErrorNotifier

    private val binding by dialogViewBinding(FragmentChooseCouponCountBinding::bind)
    private val navArgs by navArgs<ChooseCouponCountArgs>()

    override fun onSetupLayout(savedInstanceState: Bundle?) = with(binding) {
        root.fitTopInsetsWithPadding()
        codeLayout.addErrorCleaner()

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

            // Any edit hides the previous validation message so a stale error never sits under new
            // input.
            override fun afterTextChanged(s: Editable?) = with(binding.messageText) {
                setText("")
                isVisible = false
            }
        })

        editTextCouponCount.onDoneAction {
            validateCouponCount()
        }

        dialog.focusAndShowKeyboard(binding.editTextCouponCount, this@ChooseCouponCountDialogFragment)
        confirmButton.setOnClickListener {
            hideKeyboard()
            validateCouponCount()
        }
    }

    override fun initArguments() {
    }

    override fun onBindViewModel() = with(viewModel) {
        observeNavigationCommands(this)

        observeData(quantity) {
            binding.confirmButton.applyResult(it)
            // The parent must listen on these exact keys; the result is the parsed count.
            setViewState(
                it,
                onSuccess = { result ->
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
                },
                onFailure = { error ->
                    when {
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
                            hideKeyboard()
                            // Offsetting by the sheet's height keeps the snackbar above it.
                            showParsedErrorSnackbar(error, bottomOffset = binding.root.height)
                        }
                    }
                }
            )
        }
    }

    private fun validateCouponCount() = with(viewModel) {
        // Text and limit are read here, at tap time, so the loading block never touches views.
        val text = binding.editTextCouponCount.text.toString()
        val maxCount = navArgs.maxCount
        // Anything thrown inside this block becomes the failure result of mutableQuantity.
        launchLoadData(mutableQuantity, true) {
            val error = validateCouponQuantityUseCase(
                quantity = text,
                maxCount = maxCount
            ).error
            if (error != null) {
                // Wrapping the error as ValidationErrors sends it to the inline message in
                // onFailure instead of the snackbar branch.
                throw ParsedErrorThrowable(ValidationErrors(listOf(error)))
            }
            // Runs only when the use case reported no error; spaces are stripped first, so "1 2"
            // parses as 12.
            text.removeSpaces().toInt()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        (this as BottomSheetDialog).setOnShowListener(BottomSheetShowListener())
    }

    override fun onStart() {
        super.onStart()
        // Reopens the keyboard only if it was open when the fragment stopped.
        if (viewModel.isQuantityEdited) {
            dialog.focusAndShowKeyboard(binding.editTextCouponCount, this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Saved in the view model so the keyboard state survives the fragment being stopped.
        viewModel.isQuantityEdited = binding.root.isKeyboardVisible
    }
}
