/*
 * Wraps a RecyclerView holder's itemView, cast to AnswerOrCommentView, in an
 * ItemAnswerOrCommentBinding that uses that one view for both constructor arguments.
 */
package ru.cynetro.petrovich.catalog.presentation.answersorcomments

import androidx.recyclerview.widget.RecyclerView

import ru.cynetro.petrovich.catalog.databinding.ItemAnswerOrCommentBinding
import ru.cynetro.petrovich.catalog.presentation.views.AnswerOrCommentView

class AnswerOrCommentViewHolderBinder : (RecyclerView.ViewHolder) -> ItemAnswerOrCommentBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemAnswerOrCommentBinding = (viewHolder.itemView as AnswerOrCommentView).let { ItemAnswerOrCommentBinding(it, it) }
}
