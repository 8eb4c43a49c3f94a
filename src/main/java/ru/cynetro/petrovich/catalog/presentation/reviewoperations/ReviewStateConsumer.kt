/*
 * Handles review state events. A Failure shows an error snackbar with the error message, offset by
 * the plugin's margin provider at that moment, and an Emit shows nothing. In both cases every
 * adapter then receives the event's state.
 */
package ru.cynetro.petrovich.catalog.presentation.reviewoperations

import androidx.fragment.app.Fragment
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbar

class ReviewStateConsumer(val config: ReviewOperationsPlugin,
                          private val fragment: Fragment) : Function1<ReviewStateEvent, Unit> {
    override fun invoke(event: ReviewStateEvent) {
        when (event) {
            is ReviewStateEvent.Failure -> {
                fragment.showErrorSnackbar(
                    event.error.message,
                    timeTranslationY = config.snackbarMarginBottomProvider()
                )
            }
            is ReviewStateEvent.Emit -> Unit
        }
        config.adapters.forEach { it.onStateChanged(event.reviewState) }
    }
}
