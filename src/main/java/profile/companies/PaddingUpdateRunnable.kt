/*
 * Gives the companies list enough bottom padding to scroll clear of the add-company button. It
 * stores the value on the fragment as emptyPaddingBottom, and the list's other three paddings stay
 * unchanged.
 */
package profile.companies

import android.view.View
import android.view.ViewGroup
import ru.cynetro.petrovich.profile.databinding.FragmentCompaniesBinding
import ru.cynetro.petrovich.profile.presentation.companies.CompaniesFragment

class PaddingUpdateRunnable(
    private val button: View,
    private val fragment: CompaniesFragment,
    private val binding: FragmentCompaniesBinding
) :
    Runnable {
    override fun run() {
        if (fragment.view != null) {

            // Both specs are 0, which is MeasureSpec.UNSPECIFIED, so the measured height is the
            // button's own wanted height and is not bounded by its parent.
            button.measure(0, 0)

            val buttonHeight = button.measuredHeight
            val marginBottom =
                (button.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

            // For example, a 48 px button with a 16 px bottom margin gives 64, and an extra offset
            // of 24 makes the list's bottom padding 88.
            val contentWithOffset = buttonHeight + marginBottom

            fragment.emptyPaddingBottom = contentWithOffset + fragment.contentPaddingBottomAdditional

            binding.recyclerViewCompanies.setPadding(
                binding.recyclerViewCompanies.paddingLeft, binding.recyclerViewCompanies.paddingTop,
                binding.recyclerViewCompanies.paddingRight, fragment.emptyPaddingBottom
            )
        }
    }
}
