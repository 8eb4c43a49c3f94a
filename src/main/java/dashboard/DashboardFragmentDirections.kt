package dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import app.navigation.ActionOnlyNavDirections
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.main.R

/**
 * The dashboard's own destinations in the home graph: the promo list and one promo.
 * ActionDashboardToSpecialForYouDetails is declared as its own class.
 */
class DashboardFragmentDirections {

    fun promos() = NavigationCommand.DirectionsCommand(ActionOnlyNavDirections(R.id.action_dashboardFragment_to_promosFragment))

    fun promoDetails(promoId: Long) = NavigationCommand.DirectionsCommand(object : NavDirections {
        override val actionId = R.id.action_dashboardFragment_to_promoFragment
        override val arguments = Bundle().apply { putLong("promoId", promoId) }
    })
}
