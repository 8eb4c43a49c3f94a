/*
 * Stateless singleton no-argument callback whose invoke has no effect.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

internal object UserProfileFragmentOnBindViewModel62 : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
