/*
 * Supplies the fragment's arguments bundle on each call, and throws IllegalStateException when the
 * fragment has no arguments set.
 */
package ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    val fragment: Fragment,
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
