/*
 * String callback with an empty body; invoking it does nothing.
 */
package ru.cynetro.petrovich.catalogcore.presentation

internal object ProductsAdapterOnProductUnitChange1 : (String) -> Unit {

    override fun invoke(it: String) {

    }
}
