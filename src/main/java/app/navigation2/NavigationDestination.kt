/*
 * Base for destinations that inherit CameraScanDependencies. Each subclass supplies the directions
 * command that opens its screen.
 */
package app.navigation2

import app.barcodescan.CameraScanDependencies
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

abstract class NavigationDestination :
    CameraScanDependencies() {

    /**
     * Произвести навигацию на нужный экран
     */
    abstract fun getNavigationCommand(): NavigationCommand.DirectionsCommand

}
