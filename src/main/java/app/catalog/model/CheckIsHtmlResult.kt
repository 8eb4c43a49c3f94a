/*
 * Pairs a document item with a flag saying whether it holds HTML.
 */
package app.catalog.model

import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem

data class CheckIsHtmlResult(val isHtml: Boolean, val item: DocumentItem)
