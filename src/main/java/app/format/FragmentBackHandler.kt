package app.format

import androidx.fragment.app.j_2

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
    fun handleFragment(fragment: j_2): Boolean = (fragment as? FragmentBackHandler)?.onBackPressed(false) ?: false
}
