package profile.companies

import android.view.View
import app.ui.binding.ListScreenBinding
import app.layout.v_2
import ru.cynetro.petrovich.profile.presentation.companies.CompaniesFragment

class CompaniesLayoutRunnable(
    layoutView: View,
    private val fragment: CompaniesFragment,
    private val binding: ListScreenBinding
) : Runnable {

    override fun run() {
        // Does nothing once the fragment has no view, so runs after view destruction are ignored.
        if (fragment.view != null) {

            v_2.a(binding.buttonAddCompany, PaddingUpdateRunnable(binding.buttonAddCompany, fragment, binding))
        }
    }
}
