/*
 * Forwards a row position to the adapter's notifyItemChanged so that row rebinds.
 */
package ru.cynetro.petrovich.catalogcore.presentation

internal class ProductsListAdapter2(private val adapter: ProductsListAdapter) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        adapter.notifyItemChanged(p1)
    }
}
