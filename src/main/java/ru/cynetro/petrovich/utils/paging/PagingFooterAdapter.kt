/*
 * Shows one footer row under a paged list unless the state is IDLE: LOADING shows the progress
 * bar, and ERROR shows the error title, description and retry button. setState checks whether a
 * row was shown before and after the change to pick the insert, remove or change notice.
 */
package ru.cynetro.petrovich.utils.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R

/** One row at the foot of a paged list while its next page loads or after that failed, with a retry. */
class PagingFooterAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var footerState = PagingFooterState.IDLE
    private var onRetry: (() -> Unit)? = null

    fun setOnRetryClickListener(listener: () -> Unit) {
        onRetry = listener
    }

    fun setState(state: PagingFooterState) {
        val shown = footerState != PagingFooterState.IDLE
        footerState = state
        // IDLE to LOADING inserts, ERROR to IDLE removes, LOADING to ERROR changes the row, and
        // IDLE to IDLE notifies nothing.
        when {
            shown && state == PagingFooterState.IDLE -> notifyItemRemoved(0)
            !shown && state != PagingFooterState.IDLE -> notifyItemInserted(0)
            shown -> notifyItemChanged(0)
        }
    }

    override fun getItemCount() = if (footerState == PagingFooterState.IDLE) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_paging_state, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val loading = footerState == PagingFooterState.LOADING
        view.findViewById<View>(R.id.progress_bar_paging_loading).visibility = if (loading) View.VISIBLE else View.GONE
        for (id in listOf(R.id.text_view_paging_title_error, R.id.text_view_paging_description_error, R.id.button_paging_retry)) {
            // Any state but LOADING shows these views; the description's text is not set here.
            view.findViewById<View>(id).visibility = if (loading) View.GONE else View.VISIBLE
        }
        view.findViewById<View>(R.id.button_paging_retry).setOnClickListener { onRetry?.invoke() }
    }
}
