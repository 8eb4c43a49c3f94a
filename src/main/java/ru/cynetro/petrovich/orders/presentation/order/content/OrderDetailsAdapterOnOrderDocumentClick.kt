/*
 * Singleton document-item handler whose invoke ignores the item and returns Unit, producing no
 * effect.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem

internal object OrderDetailsAdapterOnOrderDocumentClick : (DocumentItem) -> Unit {
    override fun invoke(it: DocumentItem) = Unit
}
