/*
 * Passes each error string it receives to setErrorIfChanged on the fragment binding's first input
 * layout.
 */
package ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin

import app.ui.extensions.setErrorIfChanged

internal class EmailErrorObserver(
    val fragment: SignInByEmailOrLoginFragment,
) : Function1<String, Unit> {
    override fun invoke(error: String) {
        fragment.binding.firstInputLayout.setErrorIfChanged(error)
    }
}
