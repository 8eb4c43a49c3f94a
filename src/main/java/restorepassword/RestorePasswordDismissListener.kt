/*
 * Leaves the password-restore screen when its dialog is dismissed, by calling navigateBack on the
 * fragment's view model with both arguments null.
 */
package restorepassword

import android.content.DialogInterface

import ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.restorepassword.RestorePasswordFragment

class RestorePasswordDismissListener(
    private val fragment: RestorePasswordFragment
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        fragment.viewModel.navigateBack(null, null)
    }
}
