package profile.editprofile

import android.view.View
import androidx.core.view.updateLayoutParams
import app.ui.binding.LargeFormBinding
import ru.cynetro.petrovich.commonui.presentation.views.FullPhoneEditText
import ru.cynetro.petrovich.profile.presentation.editprofile.EditProfileFragment

class PhoneHeightSyncRunnable(
    phoneView: FullPhoneEditText,
    val fragment: EditProfileFragment,
    val binding: LargeFormBinding
) : Runnable {

    val phoneView: View = phoneView

    override fun run() {
        // The runnable may run after the view is destroyed; then nothing is touched.
        if (fragment.view != null) {
            // Both specs zero mean UNSPECIFIED, so measuredHeight is the natural content height
            // the click overlay copies.
            phoneView.measure(0, 0)
            binding.viewPhoneClickableArea.updateLayoutParams {
                height = phoneView.measuredHeight
            }
            binding.viewPhoneClickableArea.setOnClickListener(EditProfileClickListener(fragment))
        }
    }
}
