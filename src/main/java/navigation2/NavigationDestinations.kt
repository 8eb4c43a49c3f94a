package navigation2

import navigation.NavDestination

/**
 * Implementations supply the destination to show and how to dismiss it.
 */
interface NavigationDestinations {
    fun getDestination(): NavDestination

    fun dismiss()
}
