/*
 * Describes one navigation step to the phone input screen, pairing a fixed action resource id with
 * a Bundle built from the three constructor values.
 */
package signin.navigation

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionSignInByEmailOrLoginFragmentToPhoneInputFragment(
    val mode: String,
    val productCode: Int,
    val sectionCode: Int
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_signInByEmailOrLoginFragment_to_phoneInputFragment

    /**
     * Builds a new Bundle on every read.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("mode", mode)
            putInt("productCode", productCode)
            putInt("sectionCode", sectionCode)
        }
}
