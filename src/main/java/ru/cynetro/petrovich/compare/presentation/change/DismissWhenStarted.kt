/*
 * Closes the current navigation destination once the fragment is started.
 */
package ru.cynetro.petrovich.compare.presentation.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import navigation2.NavigationDestinations
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment

internal suspend fun BaseFragment.dismissWhenStarted(destinations: NavigationDestinations) {
    // The block reruns each time the lifecycle reaches STARTED again, and the call suspends until
    // the lifecycle is destroyed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        destinations.dismiss()
    }
}
