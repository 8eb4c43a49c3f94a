package app.format

import androidx.fragment.app.FragmentActivity

/**
 * Implement this interface when fragment needs to handle back presses.
 */
interface FragmentBackHandler {
    /**
     * @return must return true if event was handled
     */
    fun onBackPressed(fromSystem: Boolean): Boolean

    fun dismiss()

    /**
     * handles [fragment] if it is an instance of [FragmentBackHandler]
     */
    fun handleFragment(fragment: FragmentActivity?): Boolean = (fragment as? FragmentBackHandler)?.onBackPressed(false) ?: false
}
