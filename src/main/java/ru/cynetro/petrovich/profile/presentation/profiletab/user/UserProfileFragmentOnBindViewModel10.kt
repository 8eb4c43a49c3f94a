/*
 * Handles the result of a Unit operation. The loading dialog sees every result, Success opens the
 * profile destination, and Failure shows a parsed error snackbar.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import ui.dialog.LoadingDialog
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar

internal class UserProfileFragmentOnBindViewModel10(
    private val loadingDialog: LoadingDialog,
    private val fragment: UserProfileFragment
) : (Result2<Unit>) -> Unit {
    override fun invoke(it: Result2<Unit>) {
        // Runs before the branches so the dialog also gets Partial results, which otherwise cause
        // nothing.
        loadingDialog.handleResult(it)
        if (it is Result2.Partial) {
            // Do nothing
        } else if (it is Result2.Success) {
            fragment.viewModel.navigate(fragment.viewModel.userOutDestinations.openProfile())
        } else if (it is Result2.Failure) {
            fragment.showParsedErrorSnackbar(it.error)
        } else if (it is Result2.Success) {
            // Do nothing
        }
    }
}
