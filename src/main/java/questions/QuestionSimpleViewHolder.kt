/*
 * RecyclerView row for one Question, inflated from item_list_simple_question and accessed as
 * ItemQuestionSimpleBinding. The answer view receives the date formatter once in init. Each bind
 * then fills the author, date, body and at most one answer, and sets the tap action.
 */
package questions

import ru.cynetro.petrovich.R

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.catalog.ui.QuestionViewBinder
import app.delegates.ViewBindingProperty
import app.format.DateFormatters
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.catalog.databinding.ItemQuestionSimpleBinding
import ru.cynetro.petrovich.widgets.data.model.Question

class QuestionSimpleViewHolder(
    parent: RecyclerView,
    val questionHelper: QuestionViewBinder,
    dateFormatter: DateFormatters,
    val onReadMoreClick: (Question) -> Unit,
) : BaseViewHolder<Question>(
    parent.inflate(R.layout.item_list_simple_question)
) {
    private val binding: ItemQuestionSimpleBinding by ViewBindingProperty { holder: RecyclerView.ViewHolder ->
        ItemQuestionSimpleBinding.bind(holder.itemView)
    }

    init {
        // Runs once per holder, so later rebinds of recycled rows reuse this setup.
        binding.answerView.setupView(dateFormatter)
    }

    /** The question's author, date and text, its first answer, and a tap to the whole question. */
    override fun bind(item: Question) {
        // bindAuthorName and bindBody are called on QuestionViewBinder itself, while bindCreatedAt
        // goes through the questionHelper instance.
        QuestionViewBinder.bindAuthorName(binding.textViewQuestionAuthorName, item)
        questionHelper.bindCreatedAt(binding.textViewQuestionCreatedAt, item)
        QuestionViewBinder.bindBody(binding.textViewQuestionBody, item, 3)
        val answer = item.answers.firstOrNull()
        // Visibility is set on every bind. Otherwise a recycled row could keep showing an earlier
        // question's answer.
        binding.answerView.isVisible = answer != null
        answer?.let { binding.answerView.bind(it, 1, 2) }
        // Replaces the listener from any earlier bind, so a tap reports the question bound last.
        itemView.setOnClickListener { onReadMoreClick(item) }
    }

}
