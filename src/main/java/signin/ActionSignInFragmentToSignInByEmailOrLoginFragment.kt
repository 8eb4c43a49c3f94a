/*
 * Describes the navigation from sign-in to the email-or-login screen and packs its three arguments
 * into a Bundle.
 */
package signin

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionSignInFragmentToSignInByEmailOrLoginFragment(
    val mode: String,
    val productCode: Int,
    val sectionCode: Int
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_signInFragment_to_signInByEmailOrLoginFragment

    /**
     * A new Bundle is built on each read, and its keys match those read back by
     * SignInFragmentArgs.fromBundle.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("mode", this.mode)
            result.putInt("productCode", this.productCode)
            result.putInt("sectionCode", this.sectionCode)
            return result
        }
}
