/*
 * Builds an item row from the item_answer_or_comment layout and exposes its view binding. The
 * row's answerOrCommentView is configured once, when the holder is created, so binding later only
 * needs to pass data.
 */
package Pd

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.format.DateFormatters
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemAnswerOrCommentBinding

class AnswerOrCommentViewHolder(
    parent: RecyclerView,
    dateFormatter: DateFormatters
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_answer_or_comment)) {
    /**
     * The binding is built from itemView, which the superclass constructor has already inflated.
     */
    val binding: ItemAnswerOrCommentBinding by ViewBindingProperty { holder: AnswerOrCommentViewHolder ->
        ItemAnswerOrCommentBinding.bind(holder.itemView)
    }

    init {
        // This runs once per holder, so the date formatter is set before any onBindViewHolder
        // call.
        binding.answerOrCommentView.setupView(dateFormatter)
    }

}
