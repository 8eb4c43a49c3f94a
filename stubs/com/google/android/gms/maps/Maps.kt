// Stand-in for the Google Maps SDK (the served SDK loads its map from the Play services APK's code,
// which no JVM has): SupportMapFragment hands over a GoogleMap that keeps its camera, markers and
// overlays in memory and draws nothing; points are projected to the view in Web Mercator, and a tap on
// the view reaches the marker under it (the top one by zIndex), else the map's click listener.
package com.google.android.gms.maps

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.PI
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class CameraUpdate internal constructor(val target: LatLng, val zoom: Float?)

object CameraUpdateFactory {
    @JvmStatic fun newLatLng(latLng: LatLng) = CameraUpdate(latLng, null)
    @JvmStatic fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
    /** The bounds' centre as the camera's target; the zoom stays. */
    @JvmStatic fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(
        LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2, (bounds.southwest.longitude + bounds.northeast.longitude) / 2), null)
}

class GoogleMap internal constructor(private val view: View) {
    fun interface OnMapClickListener { fun onMapClick(point: LatLng) }
    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    fun interface OnMapLoadedCallback { fun onMapLoaded() }

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f); private set
    var mapType = MAP_TYPE_NORMAL
    val markers = mutableListOf<Marker>()
    val groundOverlays = mutableListOf<GroundOverlayOptions>()
    private var minZoom = 2f
    private var maxZoom = 21f
    private var mapClickListener: OnMapClickListener? = null
    private var markerClickListener: OnMarkerClickListener? = null

    val projection = Projection()

    init {
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) tap(event.x, event.y)
            true
        }
    }

    fun setMinZoomPreference(zoom: Float) { minZoom = zoom; moveCamera(CameraUpdate(cameraPosition.target, cameraPosition.zoom)) }
    fun setMaxZoomPreference(zoom: Float) { maxZoom = zoom; moveCamera(CameraUpdate(cameraPosition.target, cameraPosition.zoom)) }
    fun setOnMapClickListener(listener: OnMapClickListener?) { mapClickListener = listener }
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { markerClickListener = listener }

    /** The map's padding (the part of the view that other views cover); kept, the camera's centre stays the view's. */
    var padding = intArrayOf(0, 0, 0, 0); private set
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) { padding = intArrayOf(left, top, right, bottom) }

    /** Called once the map's view is laid out (the map has nothing else to load). */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) {
        if (callback != null) view.post { callback.onMapLoaded() }
    }

    /** The camera's target is kept inside these bounds (null: anywhere). */
    private var targetBounds: LatLngBounds? = null
    fun setLatLngBoundsForCameraTarget(bounds: LatLngBounds?) {
        targetBounds = bounds
        moveCamera(CameraUpdate(cameraPosition.target, cameraPosition.zoom))
    }

    fun moveCamera(update: CameraUpdate) {
        val bounds = targetBounds
        val target = if (bounds == null) update.target else LatLng(
            update.target.latitude.coerceIn(bounds.southwest.latitude, bounds.northeast.latitude),
            update.target.longitude.coerceIn(bounds.southwest.longitude, bounds.northeast.longitude))
        cameraPosition = CameraPosition(target, (update.zoom ?: cameraPosition.zoom).coerceIn(minZoom, maxZoom))
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun addMarker(options: MarkerOptions): Marker? {
        val position = options.position ?: return null
        return Marker(position, options.icon) { markers.remove(it) }.also { markers.add(it) }
    }

    fun addGroundOverlay(options: GroundOverlayOptions) { groundOverlays.add(options) }

    private fun tap(x: Float, y: Float) {
        val radius = 24 * view.resources.displayMetrics.density
        val hit = markers.sortedByDescending { it.zIndex }.firstOrNull {
            val p = projection.toScreenLocation(it.position)
            hypot(p.x - x, p.y - y) <= radius
        }
        if (hit == null || markerClickListener?.onMarkerClick(hit) != true) {
            if (hit == null) mapClickListener?.onMapClick(projection.fromScreenLocation(x, y))
        }
    }

    /** Web Mercator: the world is 256·2^zoom pixels wide, the camera's target at the view's centre. */
    inner class Projection {
        private fun size() = 256.0 * 2.0.pow(cameraPosition.zoom.toDouble())
        private fun x(p: LatLng) = (p.longitude + 180) / 360 * size()
        private fun y(p: LatLng) = (1 - ln(tan(PI / 4 + Math.toRadians(p.latitude) / 2)) / PI) / 2 * size()

        fun toScreenLocation(point: LatLng): Point {
            val target = cameraPosition.target
            return Point((x(point) - x(target) + view.width / 2.0).toInt(), (y(point) - y(target) + view.height / 2.0).toInt())
        }

        internal fun fromScreenLocation(sx: Float, sy: Float): LatLng {
            val target = cameraPosition.target
            val wx = x(target) + sx - view.width / 2.0
            val wy = y(target) + sy - view.height / 2.0
            val lat = Math.toDegrees(2 * kotlin.math.atan(kotlin.math.exp(PI * (1 - 2 * wy / size()))) - PI / 2)
            return LatLng(lat, wx / size() * 360 - 180)
        }
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_HYBRID = 4
    }
}

/** The map's fragment: its view is a plain frame; the map is handed over once the view exists. */
class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null
    private val pending = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        map = GoogleMap(view)
        view.post { pending.toList().also { pending.clear() }.forEach { it.onMapReady(map!!) } }
    }

    override fun onDestroyView() {
        map = null
        super.onDestroyView()
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        val ready = map
        if (ready != null) view?.post { callback.onMapReady(ready) } else pending.add(callback)
    }
}
