/*
 * Singleton handler for a list of documents that ignores the list, empty or not, and does nothing.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem

internal object OrderDetailsAdapterOnShowAllDocumentsClick : (List<DocumentItem>) -> Unit {
    override fun invoke(it: List<DocumentItem>) = Unit
}
