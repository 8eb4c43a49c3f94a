/*
 * Shows a subdivision's metro stations in a list and hides itself when there are none.
 * setSubdivision keeps only METRO transport entries and hands them to the adapter.
 * setupRecyclerView must be called to attach that adapter and to send touches on the list to an
 * outer view. onMeasure attaches the adapter again in one measuring case.
 */
package ru.cynetro.petrovich.commonui.presentation.views.metrostation

import app.metrostation.MetroStationAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.SubdivisionMetroStationsBinding
import app.ui.extensions.disableItemAnimations
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionTransportType
import ru.cynetro.petrovich.commonui.R
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2

class SubdivisionMetroStationsView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Inflating with attachToRoot true puts the layout inside this view, so binding from this
     * finds its children and binding.root is this view.
     */
    val binding: SubdivisionMetroStationsBinding = run {
        LayoutInflater.from(context).inflate(R.layout.subdivision_metro_stations, this, true)
        SubdivisionMetroStationsBinding.bind(this)
    }

    val adapter = MetroStationAdapter()

    fun setSubdivision(subdivision: Subdivision) {
        val metroStations = subdivision.transport.filter {
            it.type == SubdivisionTransportType.METRO
        }
        // Hides the whole view for an empty result, but still submits the empty list so old
        // stations are cleared.
        binding.root.visibility = if (metroStations.isNotEmpty()) VISIBLE else GONE
        BaseAdapter2.submitList(adapter, metroStations)
    }

    fun setupRecyclerView() {
        binding.recyclerView.apply {
            disableItemAnimations()
            itemAnimator = null
            adapter = this@SubdivisionMetroStationsView.adapter

            // passes touch events on to the view two levels above the list
            addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                // Returning true claims every touch for this listener. The list then does not
                // scroll by itself, and onTouchEvent below receives the gesture.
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
            binding.recyclerView.adapter = adapter
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
