/*
 * Shows a subdivision's opening hours and an optional notice. bindSubdivision joins each list into
 * one line per entry. It shows the icon and hours text only when the joined hours are not blank,
 * and toggles the notice text separately by the same test.
 */
package ru.cynetro.petrovich.service.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding3.ImageTwoTextBinding
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision

class SubdivisionWorkTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding: ImageTwoTextBinding

    init {
        binding = ImageTwoTextBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bindSubdivision(subdivision: Subdivision) {
        val workTime = subdivision.workTime.joinToString(separator = "\n")
        // An empty list, or entries that are all whitespace, give blank text, which hides both the
        // icon and the hours.
        val isNotEmpty = workTime.isNotBlank()
        binding.apply {
            imageView.isVisible = isNotEmpty
            firstText.run {
                isVisible = isNotEmpty
                text = workTime
            }
            val workTimeNotice = subdivision.workTimeNotice.joinToString(separator = "\n")
            secondText.run {
                isVisible = workTimeNotice.isNotBlank()
                text = workTimeNotice
            }
        }
    }
}
