/*
 * Inflates a recycler-and-texts layout into this ConstraintLayout and exposes its binding together
 * with a PickupPopularTimeAdapter. Property initializers run in order, so the binding exists
 * before the adapter is created.
 */
package ru.cynetro.petrovich.service.presentation.views

import app.catalog.pickup.PickupPopularTimeAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.RecyclerTextsBinding

class SubdivisionPopularTimesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding: RecyclerTextsBinding

    init {
        binding = RecyclerTextsBinding.inflate(LayoutInflater.from(context), this)
    }

    val adapter = PickupPopularTimeAdapter()

    companion object {
        // The range is half-open: hours 6, 7 and 8 count as peak, but 9 does not.
        val PEAK_HOURS = 6 until 9
    }
}
