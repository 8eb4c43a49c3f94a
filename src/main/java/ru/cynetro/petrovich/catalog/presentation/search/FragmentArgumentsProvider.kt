/*
 * Supplies the fragment's arguments bundle, and fails fast instead of returning null.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        // A fragment created without arguments causes an IllegalStateException naming that
        // fragment.
        if (arguments != null) {
            return arguments
        }
        val fragment = fragment
        throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
