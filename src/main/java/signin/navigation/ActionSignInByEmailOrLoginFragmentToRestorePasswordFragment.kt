/*
 * Describes the navigation step to the password restore screen, passing the entered email under
 * the "email" key.
 */
package signin.navigation

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionSignInByEmailOrLoginFragmentToRestorePasswordFragment(val email: String) :
    NavDirections {
    override val actionId: Int
        get() = R.id.action_signInByEmailOrLoginFragment_to_restorePasswordFragment

    /**
     * A fresh Bundle on every read.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", email)
        }
}
