/*
 * Behaves the same as SetStateFromResultAction1: on invoke, it forwards the stored unit result to
 * the fragment's flipper.
 */
package ru.cynetro.petrovich.verification.presentation.verification

import util.result.Result2 as Result

internal class SetStateFromResultAction2(
    private val fragment: VerificationFragment,
    private val result: Result<Unit>
) : () -> Unit {
    override fun invoke() {
        fragment.binding.flipper.setStateFromResult(
            result = result
        )
    }
}
