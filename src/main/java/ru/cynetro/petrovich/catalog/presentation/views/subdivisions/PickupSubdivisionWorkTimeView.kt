/*
 * Fills two text blocks from a subdivision's work hours and work-time notice, joining each list
 * one entry per line and hiding a block whose joined text is blank.
 */
package ru.cynetro.petrovich.catalog.presentation.views.subdivisions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.ImageTwoTextBinding
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision

class PickupSubdivisionWorkTimeView(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

  val binding: ImageTwoTextBinding = ImageTwoTextBinding.inflate(LayoutInflater.from(context), this)

  fun showWorkTime(subdivision: Subdivision) {
    val workTimeText = subdivision.workTime.joinToString("\n")
    // The image follows the hours text, so both vanish when the list is empty or every entry is
    // blank; the notice hides on its own.
    val isShown = workTimeText.isNotBlank()
    binding.image.visibility = if (isShown) View.VISIBLE else View.GONE
    binding.textFirst.visibility = if (isShown) View.VISIBLE else View.GONE
    binding.textFirst.text = workTimeText

    val workTimeNoticeText = subdivision.workTimeNotice.joinToString("\n")
    binding.textSecond.visibility = if (workTimeNoticeText.isNotBlank()) View.VISIBLE else View.GONE
    binding.textSecond.text = workTimeNoticeText
  }

}
