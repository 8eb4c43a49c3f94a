/*
 * Configures the warehouse map once it is ready. It moves the watermark view, found by its tag, to
 * the top start corner, then gives the map to the fragment. It also fixes the zoom range, hybrid
 * map type and marker click listener.
 */
package fenvalin

import android.view.View
import android.widget.RelativeLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import ru.cynetro.petrovich.navigation.presentation.FenvaLinFragment

class WarehouseMapReadyCallback(private val fragment: FenvaLinFragment) :
    OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        // Move the Google watermark to the top start corner of the map
        val rawView: View? = fragment.binding.mapContainer.findViewWithTag("GoogleWatermark")
        if (rawView != null) {
            // The cast throws if the watermark's parent does not use RelativeLayout parameters.
            val layoutParams = rawView.layoutParams as RelativeLayout.LayoutParams
            // Passing 0 removes a rule. The old bottom and side anchors are cleared first so they
            // do not compete with the new top-start ones.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            rawView.layoutParams = layoutParams
            rawView.requestLayout()
        }
        fragment.map = googleMap
        with(googleMap) {
            // Zoom is kept between 16 and 20, inclusive.
            setMaxZoomPreference(20f)
            setMinZoomPreference(16f)
            mapType = GoogleMap.MAP_TYPE_HYBRID
            setOnMarkerClickListener(fragment.layoutRunnable)
        }
    }
}
