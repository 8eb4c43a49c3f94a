/*
 * Describes the navigation step to the sign-in screen, carrying the mode, product code and section
 * code.
 */
package signin.navigation

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionSignInByEmailOrLoginFragmentToSignInFragment(
        val mode: String,
        val productCode: Int,
        val sectionCode: Int
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_signInByEmailOrLoginFragment_to_signInFragment

    /**
     * Builds a fresh Bundle on every read, so edits to a returned Bundle are not kept.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("mode", mode)
            putInt("productCode", productCode)
            putInt("sectionCode", sectionCode)
        }
}
