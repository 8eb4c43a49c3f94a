package ru.cynetro.petrovich.catalog.presentation.product.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.catalog.model.ReviewsResult
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.presentation.questions.simple.QuestionsSimpleAdapter
import ui.binding.ButtonRowBinding
import app.ui.extensions.addOnScrollIdleAction
import ru.cynetro.petrovich.widgets.data.model.Question

class ProductQuestionsView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    override fun onDetachedFromWindow() {
        // Drops the recycler's link to its adapter on detach; onAttachedToWindow sets it again on
        // reattach.
        binding.recycler.adapter = null
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (::questionsAdapter.isInitialized) binding.recycler.adapter = questionsAdapter
    }

    private val binding = ButtonRowBinding.inflate(LayoutInflater.from(context), this)
    lateinit var questionsAdapter: QuestionsSimpleAdapter

    /** The block's list and its buttons: ask a question, chat with an expert, all questions. */
    fun setupView(
        questionsAdapter: QuestionsSimpleAdapter,
        onAskQuestionClick: () -> Unit,
        onChatWithExpertClick: () -> Unit,
        onShowAllQuestionsClick: () -> Unit,
        onReadMoreClick: (Question) -> Unit,
        onScrolled: () -> Unit
    ) {
        this.questionsAdapter = questionsAdapter
        questionsAdapter.onReadMoreClick = onReadMoreClick
        binding.recycler.adapter = questionsAdapter
        binding.recycler.addOnScrollIdleAction(onScrolled)
        binding.buttonFirst.setOnClickListener { onAskQuestionClick() }
        binding.buttonSecond.setOnClickListener { onChatWithExpertClick() }
        binding.buttonThird.setOnClickListener { onShowAllQuestionsClick() }
    }

    /**
     * The product's questions from the widgets server (they come with its reviews): the first ones and the button to
     * all of them, or the empty message; hidden when they could not be loaded.
     */
    fun bind(result: ReviewsResult) {
        isVisible = result is ReviewsResult.Success
        if (result !is ReviewsResult.Success) return
        val hasQuestions = result.questions.isNotEmpty()
        binding.text.isVisible = !hasQuestions
        binding.recycler.isVisible = hasQuestions
        binding.buttonThird.isVisible = hasQuestions
        binding.buttonThird.text = context.getString(R.string.product_questions_product_id, (result.questionsCount ?: result.questions.size.toLong()).toString())
        questionsAdapter.setItems(result.questions)
    }
}
