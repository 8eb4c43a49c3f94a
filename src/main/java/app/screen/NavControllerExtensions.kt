/*
 * Two NavController extensions navigate only when a current destination exists: one by deep-link
 * request, logging any exception it throws, and one by generated directions after checking the
 * action is defined on the current destination. Neither returns a result, so callers cannot tell
 * whether navigation happened.
 */
package app.screen

import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import logging.ErrorLogger

fun NavController.navigateToDeepLink(
    navDeepLinkRequest: NavDeepLinkRequest,
    navOptions: NavOptions?
) {
    try {
        val destination: NavDestination? = currentDestination
        // With no current destination the request is dropped without anything being logged.
        if (destination != null) {
            navigate(navDeepLinkRequest, navOptions)
        }
    } catch (e: Exception) {
        // Navigation failures are logged instead of thrown.
        ErrorLogger.debug(e)
    }
}

fun NavController.navigateToDirection(
    direction: NavDirections,
    navOptions: NavOptions?
) {
    // Silently does nothing when the current destination has no such action.
    val destination = currentDestination
    if (destination != null
        && destination.getAction(direction.actionId) != null
    ) {
        navigate(direction.actionId, direction.arguments, navOptions)
    }
}
