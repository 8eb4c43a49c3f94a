/*
 * Handles a menu item click by resolving the rules URL into a deep link command and handing it to
 * the view model's navigation; the click is always consumed.
 */
package app.delivery.ui2

import android.view.MenuItem
import ru.cynetro.petrovich.calculator.presentation.delivery.CalculatorDeliveryFragment

class RulesLinkClickListener(
    val fragment: CalculatorDeliveryFragment,
    val rulesUrl: String
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.viewModel.navigate(fragment.viewModel.outDestinations.resolve(rulesUrl))
        return true
    }
}
