package ru.cynetro.petrovich.ui.ordershistory.orderdocuments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.OrderDocument

/** An order's documents, one row each (at most [setLimit] of them where a limit is set); a tap hands the document to the listener. */
class DocumentsAdapter @Inject constructor() : RecyclerView.Adapter<DocumentsAdapter.DocumentHolder>() {

    /** A tapped document: the documents' screen acts on the tap, an order's card shows the document. */
    interface OrderDocumentsAdapterListener {
        fun onDocumentClick(orderDocument: OrderDocument) = viewDocumentInfo(orderDocument)

        fun viewDocumentInfo(orderDocument: OrderDocument) {}
    }

    private var documents: List<OrderDocument> = emptyList()
    private var limit = Int.MAX_VALUE
    private var listener: OrderDocumentsAdapterListener? = null

    fun setLimit(limit: Int) {
        this.limit = limit
        notifyDataSetChanged()
    }

    fun setDocuments(documents: List<OrderDocument>) {
        this.documents = documents
        notifyDataSetChanged()
    }

    fun setListener(listener: OrderDocumentsAdapterListener) {
        this.listener = listener
    }

    override fun getItemCount() = minOf(documents.size, limit)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DocumentHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order_document, parent, false))

    override fun onBindViewHolder(holder: DocumentHolder, position: Int) {
        val document = documents[position]
        holder.name.text = document.name
        holder.itemView.setOnClickListener { listener?.onDocumentClick(document) }
    }

    class DocumentHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.textViewDocumentName)
    }
}
