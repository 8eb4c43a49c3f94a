/*
 * Inflates the paging state row and connects its retry button to the retry callback once, at
 * creation. needScrollToError is only stored here, for the adapter to call while binding.
 */
package paging.loadstate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import databinding.ItemPagingStateBinding
import ru.cynetro.petrovich.R

class PagingLoadStateViewHolder(
    parent: ViewGroup,
    retry: () -> Unit,
    val needScrollToError: () -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_paging_state)) {
    val binding by viewBinding(ItemPagingStateBinding::bind)

    init {
        with(binding) {
            // retry is not kept as a field; the click listener holds onto it.
            buttonPagingRetry.setOnClickListener {
                retry.invoke()
            }
        }
    }
}
