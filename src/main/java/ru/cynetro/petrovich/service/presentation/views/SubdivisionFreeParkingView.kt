/*
 * Inflates the free-parking layout into this ConstraintLayout, then binds the generated binding to
 * the view itself. Inflation has to come first, because bind looks up child views that must
 * already be attached.
 */
package ru.cynetro.petrovich.service.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import binding.PickupSubdivisionFreeParkingBinding
import ru.cynetro.petrovich.service.R

class SubdivisionFreeParkingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding: PickupSubdivisionFreeParkingBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_subdivision_free_parking, this)
        binding = PickupSubdivisionFreeParkingBinding.bind(this)
    }
}
