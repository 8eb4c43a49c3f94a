package ru.cynetro.petrovich.catalog.presentation.product.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.cynetro.petrovich.catalog.presentation.questions.simple.QuestionsSimpleAdapter
import ui.binding.ButtonRowBinding

class ProductQuestionsView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    override fun onDetachedFromWindow() {
        // Drops the recycler's link to its adapter on detach; nothing here sets it again on
        // reattach.
        binding.recycler.adapter = null
        super.onDetachedFromWindow()
    }

    private val binding = ButtonRowBinding.inflate(LayoutInflater.from(context), this)
    lateinit var questionsAdapter: QuestionsSimpleAdapter
}
