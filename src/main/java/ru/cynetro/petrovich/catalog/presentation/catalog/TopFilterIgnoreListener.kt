/*
 * Singleton callback that does nothing and ignores every top filter passed to it.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import ru.cynetro.petrovich.catalogcore.data.model.TopFilter

object TopFilterIgnoreListener : (TopFilter) -> Unit {
    override fun invoke(p1: TopFilter) {
        return Unit
    }
}
