/*
 * Supplies the fragment's arguments bundle on demand, throwing IllegalStateException that names
 * the fragment when the arguments are null.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class SpecialNavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return checkNotNull(fragment.arguments) { "Fragment $fragment has null arguments" }
    }
}
