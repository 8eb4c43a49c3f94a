/*
 * Lists review summaries in a RecyclerView for the answers-or-comments screen, with one holder
 * type that draws each summary through its answerOrCommentView.
 */
package Pd

import androidx.recyclerview.widget.RecyclerView
import app.content.ReviewSummary
import app.format.DateFormatters
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class AnswerOrCommentAdapter(private val dateFormatter: DateFormatters) : BaseAdapter<ReviewSummary, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: RecyclerView,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The holder is built the same way for every viewType, so every holder this adapter binds
        // is an AnswerOrCommentViewHolder.
        return AnswerOrCommentViewHolder(parent, dateFormatter)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder being the only source of holders.
        val viewHolder = holder as AnswerOrCommentViewHolder
        val data: ReviewSummary = items[position] as ReviewSummary
        // Both numeric arguments of bind get Int.MAX_VALUE.
        viewHolder.binding.answerOrCommentView.bind(data,Int.MAX_VALUE,Int.MAX_VALUE)
    }
}
