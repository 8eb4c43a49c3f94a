/*
 * Shows the delete-profile form and reacts to the view model's result. A click on the button goes
 * to an OrderFilterClickListener. Every result updates the button and enables or disables the
 * input field. Server errors go either to the comment field or to snackbars, and a success
 * navigates to the view model's out destination.
 */
package ru.cynetro.petrovich.profile.presentation.deleteprofile

import orders.filter2.OrderFilterClickListener
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import app.network.error.ServerError
import app.ui.extensions.setErrorIfChanged
import app.profile.delete.DeleteProfileViewModel
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.databinding.FragmentDeleteProfileBinding

class DeleteProfileFragment : BaseFragment(R.layout.form_screen_fragment) {

    val binding by viewBinding(FragmentDeleteProfileBinding::bind)
    val viewModel by appViewModels<DeleteProfileViewModel>()

    override fun hasVisibleParent() = false

    override fun injectDependencies() {
    }

    override fun initViews(savedState: Bundle?) {
        binding.root.fitKeyboardInsetsWithPadding()
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.button.setOnClickListener(OrderFilterClickListener(this, 5))

    }

    override fun bindViewModel() {
        viewModel.observeNavigationCommands()
        observeLiveData(viewModel.result) { result ->
            binding.button.applyResult(result)
            // While the result is Partial, the field is disabled and nothing more happens; any
            // other state enables the field again before the error or success handling runs.
            val isEdiText = result is Result2.Partial
            binding.field.isEnabled = isEdiText.not()
            if (!isEdiText) {
                if (result is Result2.Failure) {
                    val throwable = result.error
                    if (throwable is ServerError) {
                        if (throwable.errors.isNotEmpty()) {
                            // Each server error is handled on its own. An error whose field
                            // belongs to ValidatedFields.COMMENT sets the comment input's error,
                            // and any other error shows its own snackbar, so three unmatched
                            // errors give three snackbars.
                            throwable.errors.forEach { details ->
                                val message = details.title
                                when (details.field) {
                                    in ValidatedFields.COMMENT.fields -> binding.textInputLayoutComment.setErrorIfChanged(
                                        message
                                    )
                                    else -> showErrorSnackbar(message)
                                }
                            }
                        } else {
                            // A ServerError with an empty error list takes the same generic
                            // parsed-error snackbar path as failures that are not server errors.
                            showParsedErrorSnackbar(throwable)
                        }
                    } else {
                        showParsedErrorSnackbar(throwable)
                    }
                } else if (result is Result2.Success) {
                    viewModel.navigate(viewModel.outDestinations.getDestination())
                }
            }
        }
    }
}
