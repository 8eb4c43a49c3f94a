/*
 * Tracks one SessionStartEvent on each ON_START and one SessionStopEvent on each ON_STOP of any
 * Lifecycle passed to register. Nothing is tracked until register has been called.
 */
package ru.cynetro.petrovich

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ru.cynetro.petrovich.core.AnalyticsManager
import ru.cynetro.petrovich.core.events.general.app.session.SessionStartEvent
import ru.cynetro.petrovich.core.events.general.app.session.SessionStopEvent

class ApplicationLifecycleObserver(private val analyticsManager: AnalyticsManager) : LifecycleObserver {

    /**
     * Every lifecycle registered here sends its start and stop events to the same
     * AnalyticsManager.
     */
    fun register(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onStart() {
        analyticsManager.track(SessionStartEvent())
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onStop() {
        analyticsManager.track(SessionStopEvent())
    }
}
