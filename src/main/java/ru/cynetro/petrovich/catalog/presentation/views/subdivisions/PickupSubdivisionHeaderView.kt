/*
 * Fills a three-line header for a subdivision: its name, its distance from the user, and a title
 * taken from its type. Each call to bind sets every text and decides each line's visibility again,
 * so a reused view keeps nothing from an earlier subdivision.
 */
package ru.cynetro.petrovich.catalog.presentation.views.subdivisions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import app.numeric.intOrDefault
import ui.binding.TripleTextBinding

class PickupSubdivisionHeaderView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: TripleTextBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_subdivision_header, this)
        binding = TripleTextBinding.bind(this)
    }

    fun bind(subdivision: Subdivision, showDistance: Boolean) {
        with(binding) {
            textThird.text = subdivision.name
            // The distance string is always formatted, even when it will be hidden. A null
            // distance goes through intOrDefault before it reaches the format string.
            textSecond.text = textSecond.context.getString(
                R.string.catalog_subdivision_distance_formatted,
                subdivision.distanceFromUserLocation.intOrDefault()
            )
            // The distance shows only when the caller asks for it and the distance is known.
            // Example: showDistance=true with a null distance hides the line.
            textSecond.isVisible = showDistance && subdivision.distanceFromUserLocation != null
            textFirst.isVisible = !subdivision.titleFromType.isNullOrEmpty()
            textFirst.text = subdivision.titleFromType
        }
    }
}
