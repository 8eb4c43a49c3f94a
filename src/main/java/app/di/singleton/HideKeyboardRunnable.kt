/*
 * A Runnable that hides the soft keyboard for the search fragment each time it runs.
 */
package app.di.singleton

import ru.cynetro.petrovich.catalog.presentation.search.CatalogSearchFragment
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard

class HideKeyboardRunnable(private val fragment: CatalogSearchFragment) : Runnable {
    override fun run() {
        fragment.hideKeyboard()
    }
}
