/*
 * Runnable that, each time it runs, calls hideKeyboard on the catalog fragment it holds, so the
 * call can be posted to run later.
 */
package app.catalog

import ru.cynetro.petrovich.catalog.presentation.catalog.CatalogFragment
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard

class CatalogDeferredAction(private val catalogFragment: CatalogFragment) : Runnable {
    override fun run() {
        catalogFragment.hideKeyboard()
    }
}
