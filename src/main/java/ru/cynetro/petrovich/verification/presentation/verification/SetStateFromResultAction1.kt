/*
 * Holds a unit result and, when invoked, passes it to the fragment's flipper through
 * setStateFromResult, which sets its shown state.
 */
package ru.cynetro.petrovich.verification.presentation.verification

import util.result.Result2 as Result

internal class SetStateFromResultAction1(
    private val fragment: VerificationFragment,
    private val result: Result<Unit>
) : () -> Unit {
    override fun invoke() {
        fragment.binding.flipper.setStateFromResult(
            result = result
        )
    }
}
