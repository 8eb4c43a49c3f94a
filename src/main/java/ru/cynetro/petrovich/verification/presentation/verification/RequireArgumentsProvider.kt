/*
 * Yields the fragment's arguments bundle on each call.
 */
package ru.cynetro.petrovich.verification.presentation.verification

import android.os.Bundle
import androidx.fragment.app.Fragment

class RequireArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    /**
     * Missing arguments throw IllegalStateException instead of yielding null.
     */
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
