// Stand-in for the Google Maps SDK's model classes (the served SDK loads its map from the Play services
// APK's code, which no JVM has): points, bounds, camera, markers and ground overlays kept in memory.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

/** A point; latitude clamped to -90..90, longitude wrapped into -180..180. */
class LatLng(latitude: Double, longitude: Double) {
    @JvmField val latitude = latitude.coerceIn(-90.0, 90.0)
    @JvmField val longitude = if (longitude in -180.0..180.0) longitude else ((longitude + 180) % 360 + 360) % 360 - 180

    override fun equals(other: Any?) = other is LatLng && other.latitude == latitude && other.longitude == longitude
    override fun hashCode() = 31 * latitude.hashCode() + longitude.hashCode()
    override fun toString() = "lat/lng: ($latitude,$longitude)"
}

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    init {
        require(southwest.latitude <= northeast.latitude) { "southern latitude exceeds northern latitude" }
    }
}

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)

class BitmapDescriptor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}

class MarkerOptions {
    var position: LatLng? = null; private set
    var icon: BitmapDescriptor? = null; private set
    var title: String? = null; private set
    fun position(latLng: LatLng) = apply { position = latLng }
    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }
    fun title(text: String?) = apply { title = text }
}

/** A marker on a map, its icon anchored at (u, v) of the icon (bottom centre by default); [remove] takes it off. */
class Marker(val position: LatLng, icon: BitmapDescriptor?, private val onRemove: (Marker) -> Unit) {
    var tag: Any? = null
    var zIndex = 0f
    private var currentIcon = icon
    val icon: BitmapDescriptor? get() = currentIcon
    var anchorU = 0.5f; private set
    var anchorV = 1f; private set
    fun setIcon(descriptor: BitmapDescriptor?) { currentIcon = descriptor }
    fun setAnchor(u: Float, v: Float) { anchorU = u; anchorV = v }
    fun remove() = onRemove(this)
}

class GroundOverlayOptions {
    var image: BitmapDescriptor? = null; private set
    var bounds: LatLngBounds? = null; private set
    var isClickable = false; private set
    fun image(descriptor: BitmapDescriptor) = apply { image = descriptor }
    fun positionFromBounds(latLngBounds: LatLngBounds) = apply { bounds = latLngBounds }
    fun clickable(clickable: Boolean) = apply { isClickable = clickable }
}
