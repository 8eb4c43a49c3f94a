/*
 * Models navigation requests as a closed set of immutable values. Navigation can go by
 * NavDirections or by a deep-link request, each with optional NavOptions. Other commands go back,
 * start an activity or chooser from an Intent, or push a stack of directions, and NoneCommand does
 * nothing. Each subclass overrides toString with a short label such as "To" or "Back", so logs
 * show that label instead of the class name.
 */
package ru.cynetro.petrovich.commonmvvm.presentation.base

import android.content.Intent
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

sealed class NavigationCommand {
    data class DirectionsCommand(
        val directions: NavDirections,
        val navOptions: NavOptions? = null,
    ) : NavigationCommand() {
        override fun toString(): String = "To(directions=$directions, navOptions=$navOptions)"
    }

    /**
     * Both fields default to null, so an instance may carry neither a target destination nor an
     * inclusive flag.
     */
    data class BackCommand(
        val destinationId: Int? = null,
        val inclusive: Boolean? = null,
    ) : NavigationCommand() {
        override fun toString(): String = "Back(destinationId=$destinationId, inclusive=$inclusive)"
    }

    data class ActivityCommand(
        val intent: Intent,
    ) : NavigationCommand() {
        override fun toString(): String = "Activity(intent=$intent)"
    }

    data class StackCommand(
        val directions: NavDirections,
    ) : NavigationCommand() {
        override fun toString(): String = "Stack(directions=$directions)"
    }

    /**
     * All NoneCommand references are equal under this equals, whichever instance they come from.
     */
    object NoneCommand : NavigationCommand() {
        override fun equals(other: Any?): Boolean = other is NoneCommand

        /**
         * A fixed hash keeps hashCode consistent with equals, because every NoneCommand compares
         * equal.
         */
        override fun hashCode(): Int = 1178707681

        override fun toString(): String = "None"
    }

    data class ChooserCommand(
        val intent: Intent,
        val title: String = "",
    ) : NavigationCommand() {
        override fun toString(): String = "Chooser(intent=$intent, title=$title)"
    }

    data class DeepLinkCommand(
        val navDeepLinkRequest: NavDeepLinkRequest,
        val navOptions: NavOptions? = null,
    ) : NavigationCommand() {
        override fun toString(): String = "DeepLink(navDeepLinkRequest=$navDeepLinkRequest, navOptions=$navOptions)"
    }
}
