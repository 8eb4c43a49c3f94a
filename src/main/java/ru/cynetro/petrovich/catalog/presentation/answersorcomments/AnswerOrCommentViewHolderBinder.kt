package ru.cynetro.petrovich.catalog.presentation.answersorcomments

import androidx.recyclerview.widget.RecyclerView

import ui.binding.AnswerOrCommentBinding
import ru.cynetro.petrovich.catalog.presentation.views.AnswerOrCommentView

class AnswerOrCommentViewHolderBinder : (RecyclerView.ViewHolder) -> AnswerOrCommentBinding {
    /**
     * Throws ClassCastException unless itemView is an AnswerOrCommentView; that view fills both
     * binding slots.
     */
    override fun invoke(viewHolder: RecyclerView.ViewHolder): AnswerOrCommentBinding = (viewHolder.itemView as AnswerOrCommentView).let { AnswerOrCommentBinding(it, it) }
}
