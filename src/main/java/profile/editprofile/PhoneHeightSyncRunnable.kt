/*
 * Once run, and only while the fragment still has a view, measures the phone field, gives the
 * click-area view the same height and makes taps on it open the phone-change screen.
 */
package profile.editprofile

import android.view.View
import androidx.core.view.updateLayoutParams
import ru.cynetro.petrovich.profile.databinding.FragmentEditProfileBinding
import ru.cynetro.petrovich.commonui.presentation.views.FullPhoneEditText
import ru.cynetro.petrovich.profile.presentation.editprofile.EditProfileFragment

class PhoneHeightSyncRunnable(
    phoneView: FullPhoneEditText,
    val fragment: EditProfileFragment,
    val binding: FragmentEditProfileBinding
) : Runnable {

    val phoneView: View = phoneView

    override fun run() {
        if (fragment.view != null) {
            // Passing 0 means UNSPECIFIED specs, so measuredHeight is the field's natural height,
            // not its laid-out one.
            phoneView.measure(0, 0)
            binding.viewPhoneClickArea.updateLayoutParams {
                height = phoneView.measuredHeight
            }
            binding.viewPhoneClickArea.setOnClickListener(EditProfileClickListener(fragment))
        }
    }
}
