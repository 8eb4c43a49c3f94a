/*
 * Clears the compare state on each destination emission.
 */
package ru.cynetro.petrovich.compare.presentation.change

import kotlinx.coroutines.flow.collectLatest
import navigation2.NavigationDestinations

internal suspend fun NavigationDestinations.resetCompareOnDestination(actions: CompareChangeableActions) {
    // This suspends until the flow completes or the caller is cancelled.
    getDestination().collectLatest {
        actions.resetCompareState()
    }
}
