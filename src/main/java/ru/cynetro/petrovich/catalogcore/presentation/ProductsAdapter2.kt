/*
 * Forwards a position to the adapter's notifyItemChanged so that row redraws.
 */
package ru.cynetro.petrovich.catalogcore.presentation

internal class ProductsAdapter2(private val adapter: ProductsAdapter) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        adapter.notifyItemChanged(p1)
    }
}
