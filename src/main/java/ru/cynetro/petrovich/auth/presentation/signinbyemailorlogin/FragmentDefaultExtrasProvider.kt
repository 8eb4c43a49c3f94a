package ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentDefaultExtrasProvider(
    val fragment: Fragment,
) : Function0<CreationExtras> {
    /**
     * Throws if the fragment is detached or its host is not a ComponentActivity.
     */
    override fun invoke(): CreationExtras {
        // Extras come from the hosting activity, not from the fragment itself
        return (fragment.activity as ComponentActivity).defaultViewModelCreationExtras
    }
}
