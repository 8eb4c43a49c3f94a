/*
 * Shows one answer or comment: the author name, a badge whose visibility depends on the author
 * type, the date formatted with a full month name, and the body text with its HTML markup
 * stripped. setupView must supply the date formatter before bind runs, since bind reads the
 * lateinit field and throws if it is unset.
 */
package ru.cynetro.petrovich.catalog.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import app.content.ReviewSummary
import app.format.DateFormatters
import ru.cynetro.petrovich.widgets.data.model.AuthorType
import ui.binding.FourTextBinding

class AnswerOrCommentView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = FourTextBinding.inflate(LayoutInflater.from(context), this)

    lateinit var dateFormatter: DateFormatters

    fun bind(answerOrComment: ReviewSummary, titleMaxLines: Int, textMaxLines: Int) {
        binding.titleText.text = answerOrComment.author.name
        binding.titleText.maxLines = titleMaxLines
        binding.textViewBadgeExpert.isVisible = answerOrComment.author.type == AuthorType.USER
        // A null date leaves the footer text null, so the footer shows empty.
        binding.footerText.text = answerOrComment.date?.toLocalDate()?.let {
            dateFormatter.fullMonthNameFormatter.format(it)
        }
        val text = answerOrComment.text
        if (text.isNotEmpty()) {
            binding.valueText.isVisible = true
            binding.valueText.maxLines = textMaxLines
            // parseAsHtml turns the markup into styled text, trim drops surrounding whitespace,
            // and toString keeps only the plain characters.
            binding.valueText.text = text.parseAsHtml().trim().toString()
        } else {
            // Empty text hides the body view rather than showing an empty block.
            binding.valueText.isVisible = false
        }
    }

    fun setupView(dateFormatter: DateFormatters) {
        this.dateFormatter = dateFormatter
    }
}
