/*
 * A no-op action, invoked where a focus-request callback is expected.
 */
package ru.cynetro.petrovich.verification.presentation.verification

internal object FocusRequestAction : () -> Unit {
    override fun invoke() {
        //Do nothing
    }
}
