/*
 * Maps a RecyclerView holder to a CommentBinding over its item view.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.orders.databinding.ItemOrderCommentBinding as CommentBinding

class OrderCommentViewBindingFactory : (RecyclerView.ViewHolder) -> CommentBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): CommentBinding {
        val rootView = viewHolder.itemView
        // Each call builds a new binding object, and binding fails if the item view lacks the
        // views this layout requires.
        val binding = CommentBinding.bind(rootView)
        return binding
    }
}
