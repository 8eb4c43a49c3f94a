/*
 * When run while the fragment still has a view, this queues PaddingUpdateRunnable to fire once
 * just before the add-company button next draws, so the button is measured after it is laid out.
 */
package profile.companies

import android.view.View
import ru.cynetro.petrovich.profile.databinding.FragmentCompaniesBinding
import androidx.core.view.OneShotPreDrawListener
import ru.cynetro.petrovich.profile.presentation.companies.CompaniesFragment

class CompaniesLayoutRunnable(
    layoutView: View,
    private val fragment: CompaniesFragment,
    private val binding: FragmentCompaniesBinding
) : Runnable {

    override fun run() {
        if (fragment.view != null) {

            OneShotPreDrawListener.add(binding.buttonAddCompany, PaddingUpdateRunnable(binding.buttonAddCompany, fragment, binding))
        }
    }
}
