/*
 * Describes the compare screen's anchor: either no anchor, or a product pinned at an index.
 */
package ru.cynetro.petrovich.compare.presentation.details

import ru.cynetro.petrovich.catalogcore.data.model.Product

sealed interface AnchoredState {
    object NoAnchor : AnchoredState
    data class Anchored(val product: Product, val position: Int) : AnchoredState
}
