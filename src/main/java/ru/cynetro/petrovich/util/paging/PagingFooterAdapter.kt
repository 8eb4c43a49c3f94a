/*
 * Shows a single footer row under a paged list, driven by a PagingFooterState: Hidden means no
 * row, Loading shows a progress bar, and Error shows the error texts with a retry button. setState
 * compares the row count before and after the change to pick RecyclerView's insert, remove or
 * change notice, and each bind reads the current state.
 */
package ru.cynetro.petrovich.util.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R

/** The last row of a paged list: a progress while the next page loads, its error with a retry. */
class PagingFooterAdapter @Inject constructor() : RecyclerView.Adapter<PagingFooterAdapter.ViewHolder>() {

    private var state: PagingFooterState = PagingFooterState.Hidden

    var retryListener: (() -> Unit)? = null

    fun setState(state: PagingFooterState) {
        // The count is taken before the switch, so Hidden to Loading goes from 0 to 1 and inserts,
        // Loading to Error stays at 1 and changes, and Hidden to Hidden notifies nothing.
        val shown = itemCount
        this.state = state
        when {
            shown == 0 && itemCount == 1 -> notifyItemInserted(0)
            shown == 1 && itemCount == 0 -> notifyItemRemoved(0)
            itemCount == 1 -> notifyItemChanged(0)
        }
    }

    override fun getItemCount() = if (state == PagingFooterState.Hidden) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_paging_state, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only Error carries a message; Loading casts to null here and shows the progress bar
        // alone.
        val error = state as? PagingFooterState.Error
        holder.progress.visibility = if (error == null) View.VISIBLE else View.GONE
        holder.errorTitle.visibility = if (error == null) View.GONE else View.VISIBLE
        holder.errorDescription.visibility = if (error == null) View.GONE else View.VISIBLE
        holder.retry.visibility = if (error == null) View.GONE else View.VISIBLE
        holder.errorDescription.text = error?.message
        // retryListener is read at click time, so a listener set after binding still applies, and
        // a null one does nothing.
        holder.retry.setOnClickListener { retryListener?.invoke() }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progress: View = itemView.findViewById(R.id.progress_bar_paging_loading)
        val errorTitle: View = itemView.findViewById(R.id.text_view_paging_title_error)
        val errorDescription: TextView = itemView.findViewById(R.id.text_view_paging_description_error)
        val retry: View = itemView.findViewById(R.id.button_paging_retry)
    }
}
