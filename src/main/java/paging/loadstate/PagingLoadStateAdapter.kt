/*
 * Shows the loading or error row of a paged list. During loading it shows a progress bar; in any
 * other state it shows a retry button with an error title and message. On an error, the message
 * text comes from ErrorMapper. needScrollToError fires only while the progress bar is attached and
 * fully visible.
 */
package paging.loadstate

import android.graphics.Rect
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import app.network.error.ErrorMapper
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonui.extensions.setVisible

class PagingLoadStateAdapter(
    val retry: () -> Unit,
    val needScrollToError: () -> Unit
) : LoadStateAdapter<PagingLoadStateViewHolder>() {

    /**
     * Returning the layout id as the view type puts every state in one holder type, so a holder is
     * reused across states.
     */
    override fun getStateViewType(loadState: LoadState): Int {
        return R.layout.item_paging_state
    }

    override fun onBindViewHolder(
        holder: PagingLoadStateViewHolder,
        loadState: LoadState
    ) {
        holder.binding.apply {
            if (loadState is LoadState.Error) {
                textViewPagingDescriptionError.text = with(ErrorMapper) { loadState.error.toAppError() }.message
                // This check runs before the bar is hidden further down, so it measures the bar as
                // the preceding Loading bind left it.
                if (progressBarPagingLoading.isAttachedToWindow) {
                    // Scroll only when the whole progress bar is on screen
                    val rect = Rect()
                    // getGlobalVisibleRect fills rect with the part that is actually on screen.
                    // Matching width and height mean nothing is clipped; a bar 48px tall with only
                    // 20px showing fails the check.
                    if (progressBarPagingLoading.getGlobalVisibleRect(rect) &&
                        progressBarPagingLoading.height == rect.height() &&
                        progressBarPagingLoading.width == rect.width()
                    ) {
                        // This is the holder's own callback, which onCreateViewHolder set to this
                        // adapter's needScrollToError.
                        holder.needScrollToError()
                    }
                }
            }
            // Visibility is set again on every bind because holders are reused between states.
            val isLoading = loadState is LoadState.Loading
            progressBarPagingLoading.isVisible = isLoading
            buttonPagingRetry.setVisible(!isLoading)
            textViewPagingTitleError.setVisible(!isLoading)
            textViewPagingDescriptionError.setVisible(!isLoading)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): PagingLoadStateViewHolder {
        return PagingLoadStateViewHolder(
            parent = parent,
            retry = retry,
            needScrollToError = needScrollToError
        )
    }
}
