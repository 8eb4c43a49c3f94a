/*
 * Lists a subdivision's METRO transport entries in a RecyclerView through
 * PickupMetroStationAdapter. The adapter is created with the view and gets its items on each
 * bindMetroStations call. It is attached to the RecyclerView only inside onMeasure, so items can
 * be set before it is attached.
 */
package ru.cynetro.petrovich.catalog.presentation.views.subdivisions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import ui.binding.RecyclerBinding
import catalog.pickupmetro.PickupMetroStationAdapter
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionTransportType

class PickupSubdivisionMetroStationsView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    val binding: RecyclerBinding
    val adapter: PickupMetroStationAdapter = PickupMetroStationAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_subdivision_metro_stations, this)
        binding = RecyclerBinding.bind(this)
    }

    fun bindMetroStations(subdivision: Subdivision) {
        // Other transport types are dropped. An empty result hides the binding's root.
        val metroStations = subdivision.transport.filter { it.type == SubdivisionTransportType.METRO }
        binding.root.isVisible = metroStations.isNotEmpty()
        adapter.setItems(metroStations)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both specs equal 0 only for UNSPECIFIED mode with size 0. The adapter is attached on
        // such a measure pass and on no other, so measure passes with any other spec leave the
        // RecyclerView without it.
        if (widthMeasureSpec == 0 && heightMeasureSpec == 0) {
            binding.recycler.adapter = adapter
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
