/*
 * Shows one DocumentItem in an inflated instruction row: a tap hands the item to the supplied
 * callback, and the title shows the item's full name before the formatter is applied to it.
 */
package app.instructions

import androidx.recyclerview.widget.RecyclerView
import documents.DocumentNameFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemProductInstructionBinding
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem

class DocumentInstructionViewHolder(
    parent: RecyclerView,
    private val onDocumentClick: (DocumentItem) -> Unit,
    private val documentNameFormatter: DocumentNameFormatter
) : BaseViewHolder<DocumentItem>(parent.inflate(R.layout.item_product_instruction)) {

    private val binding by viewBinding(ItemProductInstructionBinding::bind)

    override fun bind(item: DocumentItem) = with(binding) {
        // The listener is replaced on every bind, so a recycled row reports only the item it
        // currently shows.
        root.setOnClickListener { onDocumentClick.invoke(item) }
        textViewTitle.text = item.fullName
        // Runs after the plain assignment, passing the formatter both the full name and the title
        // view it may restyle.
        documentNameFormatter.format(item.fullName, textViewTitle)
    }
}
