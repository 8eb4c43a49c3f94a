/*
 * Inflates a fixed free-parking layout into itself and exposes the binding publicly. It has no
 * bind method, so any change to its content goes through binding from the outside.
 */
package ru.cynetro.petrovich.catalog.presentation.views.subdivisions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import binding.PickupSubdivisionFreeParkingBinding
import ru.cynetro.petrovich.catalog.R

class PickupSubdivisionFreeParkingView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding: PickupSubdivisionFreeParkingBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_subdivision_free_parking, this)
        binding = PickupSubdivisionFreeParkingBinding.bind(this)
    }
}
