/*
 * A menu click listener that, for any item, sends the view model a directions command for the
 * action from the estimate screen to the estimates list.
 */
package estimate.ui

import android.view.MenuItem
import androidx.navigation.ActionOnlyNavDirections
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.presentation.estimate.EstimateFragment

class EstimateMenuItemClickListener(
    val fragment: EstimateFragment
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.viewModel.navigate(
            NavigationCommand.DirectionsCommand(
                ActionOnlyNavDirections(R.id.action_estimateFragment_to_estimatesFragment),
                null
            )
        )
        // Returning true reports the click as handled.
        return true
    }
}
