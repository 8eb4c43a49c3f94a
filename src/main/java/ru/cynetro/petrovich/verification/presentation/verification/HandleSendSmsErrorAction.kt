/*
 * A no-op callback: invoking it changes no state and shows nothing.
 */
package ru.cynetro.petrovich.verification.presentation.verification

internal object HandleSendSmsErrorAction : () -> Unit {
    override fun invoke() {
        //Do nothing
    }
}
