package ru.cynetro.petrovich.service.presentation.views

import adapters.PeakHoursAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding3.RecyclerTextBinding

/**
 * Exposes binding and adapter so callers can wire the list.
 */
class SubdivisionPopularTimesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding: RecyclerTextBinding

    init {
        binding = RecyclerTextBinding.inflate(LayoutInflater.from(context), this)
    }

    val adapter = PeakHoursAdapter()

    companion object {
        // This range holds 6, 7 and 8; 9 is excluded.
        val PEAK_HOURS = 6 until 9
    }
}
