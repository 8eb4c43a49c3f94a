/*
 * Shows a subdivision's street address, with a route button the caller can turn on. The whole view
 * hides itself when the address is empty. Each call to bind replaces the route click handler,
 * which passes the subdivision's coordinates back to the caller.
 */
package ru.cynetro.petrovich.catalog.presentation.views.subdivisions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import binding.PickupSubdivisionAddressBinding
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commonui.extensions.setClickListener

class PickupSubdivisionAddressView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: PickupSubdivisionAddressBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_subdivision_address, this)
        binding = PickupSubdivisionAddressBinding.bind(this)
    }

    fun bind(
        subdivision: Subdivision,
        showRouteButton: Boolean = false,
        onRouteClick: (GeoPoint) -> Unit = {}
    ) {
        isVisible = subdivision.address.isNotEmpty()
        with(binding) {
            addressText.text = subdivision.address
            buttonRoute.isVisible = showRouteButton
            // The handler is set even when the button is hidden. It captures this call's
            // subdivision, so its coordinates are the ones reported.
            buttonRoute.setClickListener { onRouteClick(subdivision.coordinates) }
        }
    }
}
