/*
 * Shows a subdivision's address. The view inflates a text-and-button layout into itself. bind
 * fills the text, hides the whole view when the address is empty, and can show a route button
 * whose click passes the subdivision's coordinates to a callback.
 */
package ru.cynetro.petrovich.service.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding3.ButtonBinding
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commonui.extensions.setClickListener

class SubdivisionAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding: ButtonBinding

    init {
        binding = ButtonBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bind(subdivision: Subdivision, showRouteButton: Boolean = false, onRouteClick: (GeoPoint) -> Unit = {}) {
        val text = subdivision.address
        // This applies to the view itself, so an empty address hides the route button too.
        isVisible = text.isNotEmpty()
        binding.textView.text = text
        binding.button.run {
            isVisible = showRouteButton
            setClickListener { onRouteClick(subdivision.coordinates) }
        }
    }
}
