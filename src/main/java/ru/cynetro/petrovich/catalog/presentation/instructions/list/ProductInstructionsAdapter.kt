/*
 * Creates a DocumentInstructionViewHolder for each row and binds the DocumentItem at that position
 * to it, giving every holder the click callback and the name formatter.
 */
package ru.cynetro.petrovich.catalog.presentation.instructions.list

import androidx.recyclerview.widget.RecyclerView
import documents.DocumentNameFormatter
import app.instructions.DocumentInstructionViewHolder
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class ProductInstructionsAdapter(val documentNameFormatter: DocumentNameFormatter) : BaseAdapter<DocumentItem, RecyclerView.ViewHolder>() {
    var onDocumentClick: (DocumentItem) -> Unit = {}

    /**
     * Passes the callback held at creation time, so a later change to onDocumentClick does not
     * reach holders that already exist.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        DocumentInstructionViewHolder(parent, onDocumentClick, documentNameFormatter)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DocumentInstructionViewHolder).bind(items[position] as DocumentItem)
    }
}
