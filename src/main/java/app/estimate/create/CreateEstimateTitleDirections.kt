/*
 * Factory for the command that opens the estimate title dialog: it wraps a
 * CreateEstimateTitleAction in NavigationCommand.DirectionsCommand, with null as the second
 * argument.
 */
package app.estimate.create

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleMode

public object CreateEstimateTitleDirections {
    // The mode is passed on by its enum name.
    @JvmStatic
    public fun actionEstimatesFragmentToProfileCreateEstimateTitleDialogFragment(
        mode: CreateEstimateTitleMode,
        id: Long,
        title: String?
    ): NavigationCommand.DirectionsCommand = NavigationCommand.DirectionsCommand(CreateEstimateTitleAction(mode =
        mode.name, id = id, title = title), null)
}
