/*
 * Posts a CatalogScrollBackRunnable to the recycler view, so it runs on a later UI-thread pass and
 * not inside the caller.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import ui.binding.CatalogSearchScreenBinding
import app.catalog.CatalogScrollBackRunnable

class ScrollBackRecyclerAction(
    private val binding: CatalogSearchScreenBinding,
    private val fragment: CatalogFragment,
) : () -> Unit {
    override fun invoke() {
        binding.recyclerView.post(CatalogScrollBackRunnable(binding, fragment))
    }
}
