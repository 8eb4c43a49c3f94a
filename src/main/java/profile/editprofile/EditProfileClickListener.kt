/*
 * Click handler that asks the fragment's view model to open the phone-change screen, passing null
 * both as the new phone and as the command's second argument.
 */
package profile.editprofile

import android.view.View
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.profile.presentation.editprofile.EditProfileFragment

class EditProfileClickListener(val fragment: EditProfileFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.navigate(NavigationCommand.DirectionsCommand(ChangePhoneAction(null), null))
    }
}
