/*
 * Hosts a Google map inside a FrameLayout and gives a listener a converted map once the map is
 * ready. The constructor only inflates the wrapper layout. attachToMapFragment must then store the
 * listener and request the map from the SupportMapFragment found in the given FragmentManager.
 * When the map arrives, onMapReady converts it with GoogleMapConverter and forwards the result.
 */
package ru.cynetro.petrovich.mobileservices.map.wrappers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import ru.cynetro.petrovich.mobileservices.LayoutIds
import ru.cynetro.petrovich.mobileservices.MapViewIds
import ru.cynetro.petrovich.mobileservices.map.converters.GoogleMapConverter

class MapViewWrapper : FrameLayout, OnMapReadyCallback {
    private val mapConverter = GoogleMapConverter()
    private lateinit var onMapReadyCallback: MapReadyListener

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateView(context)
    }

    private fun inflateView(context: Context) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(LayoutIds.mapViewWrapper, this, false)
        addView(view)
    }

    /**
     * A null map is dropped, and the listener is not called for it.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        googleMap?.let {
            val mapWrapper = mapConverter.convert(it)
            onMapReadyCallback.onMapReady(mapWrapper)
        }
    }

    fun attachToMapFragment(fragmentManager: FragmentManager, onMapReadyCallback: MapReadyListener) {
        this.onMapReadyCallback = onMapReadyCallback
        val supportMapFragment = fragmentManager.findFragmentById(MapViewIds.mapFragment) as SupportMapFragment
        supportMapFragment.getMapAsync(this)
    }
}
