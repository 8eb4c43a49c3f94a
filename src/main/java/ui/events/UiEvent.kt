/*
 * Defines the fixed set of UI events that handlers react to. Signals without data are singleton
 * objects, while events that carry data are data classes holding a Fragment, a View or a Bundle.
 * Every subtype overrides toString to return only its class's simple name. Because of that,
 * logging an event never prints the fragment, view or bundle it holds.
 */
package ui.events

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The class is sealed, so all subtypes are declared here and a when over UiEvent can cover every
 * case.
 */
sealed class UiEvent {
    object HideEvent : UiEvent() {

        override fun toString(): String {
            return HideEvent::class.java.simpleName
        }
    }

    object ShowEvent : UiEvent() {

        override fun toString(): String {
            return ShowEvent::class.java.simpleName
        }
    }

    object PauseEvent : UiEvent() {

        override fun toString(): String {
            return PauseEvent::class.java.simpleName
        }
    }

    object ResumeEvent : UiEvent() {

        override fun toString(): String {
            return ResumeEvent::class.java.simpleName
        }
    }

    object ResetEvent : UiEvent() {

        override fun toString(): String {
            return ResetEvent::class.java.simpleName
        }
    }

    /**
     * Data class equality compares the fragment, so two events for the same fragment are equal.
     */
    data class FragmentAttachEvent(val fragment: Fragment) : UiEvent() {

        override fun toString(): String {
            return FragmentAttachEvent::class.java.simpleName
        }
    }

    data class FragmentFocusEvent(val fragment: Fragment) : UiEvent() {

        override fun toString(): String {
            return FragmentFocusEvent::class.java.simpleName
        }
    }

    /**
     * The state Bundle may be null, so handlers have to accept a missing Bundle.
     */
    data class ViewCreatedEvent(val view: View, val state: Bundle?) : UiEvent() {

        override fun toString(): String {
            return ViewCreatedEvent::class.java.simpleName
        }
    }

    /**
     * This Bundle is nullable, like the one in RestoreStateEvent.
     */
    data class SavedStateEvent(val state: Bundle?) : UiEvent() {

        override fun toString(): String {
            return SavedStateEvent::class.java.simpleName
        }
    }

    data class RestoreStateEvent(val state: Bundle?) : UiEvent() {

        override fun toString(): String {
            return RestoreStateEvent::class.java.simpleName
        }
    }

    /**
     * Unlike SavedStateEvent and RestoreStateEvent, outState here can never be null.
     */
    data class SaveStateEvent(val outState: Bundle) : UiEvent() {

        override fun toString(): String {
            return SaveStateEvent::class.java.simpleName
        }
    }
}
