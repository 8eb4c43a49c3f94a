/*
 * ItemCartInfo callback with an empty body; invoking it changes nothing.
 */
package ru.cynetro.petrovich.catalogcore.presentation

import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo

internal object ProductsAdapterOnProductAmountClick1 : (ItemCartInfo) -> Unit {

    override fun invoke(it: ItemCartInfo) {

    }
}
