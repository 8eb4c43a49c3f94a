/*
 * Maps an order document to a display item whose file name is its URL with every slash removed.
 */
package catalog.instructions

import app.orders.data.OrderDocument
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem

fun OrderDocument.toDocumentItem() =
  DocumentItem(
    id = id,
    fullName = title,
    downloadedFileName = url.replace("/", ""),
    url = url
  )
