package ru.cynetro.petrovich.commonui.presentation.views.metrostation

import catalog.pickupmetro.PickupMetroStationAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ui.binding.RecyclerBinding
import app.ui.extensions.disableItemAnimations
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionTransportType
import ru.cynetro.petrovich.commonui.R

class SubdivisionMetroStationsView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Inflates the layout with this view as an attached root, so the binding is made against this
     * view itself.
     */
    val binding: RecyclerBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_subdivision_metro_stations, this, true)
        RecyclerBinding.bind(this)
    }

    val adapter = PickupMetroStationAdapter()

    fun setSubdivision(subdivision: Subdivision) {
        val metroStations = subdivision.transport.filter {
            it.type == SubdivisionTransportType.METRO
        }
        // Hides the whole block when no metro entries exist; the list is still submitted, possibly
        // empty.
        binding.root.visibility = if (metroStations.isNotEmpty()) VISIBLE else GONE
        adapter.setItems(metroStations)
    }

    fun setupRecyclerView() {
        binding.recycler.apply {
            disableItemAnimations()
            itemAnimator = null
            adapter = this@SubdivisionMetroStationsView.adapter

            // passes touch events on to the view two levels above the list
            addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                // Returning true claims every gesture for this listener, so the list's own
                // scrolling is bypassed and later events arrive in onTouchEvent below.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    (parent?.parent as? ViewGroup)?.onInterceptTouchEvent(e)
                    return true
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    (parent?.parent as? ViewGroup)?.onTouchEvent(e)
                }
            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // re-attaches the adapter when measured with both specs being 0
        if (widthMeasureSpec == 0 && heightMeasureSpec == 0) {
            binding.recycler.adapter = adapter
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
