// Stand-in for the Yandex MapKit SDK (not served here): the window of a map view, holding the map
// and the focus rectangle that the app sets. It projects points to the view and back (Web
// Mercator, 256-pixel tiles, the camera target at the focus rectangle's centre) and turns a tap
// on the view into a tap on the placemark whose icon is under it.
package com.yandex.mapkit.map

import android.view.View
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.ScreenRect
import com.yandex.mapkit.geometry.Point
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.pow

class MapWindow(val view: View) {
    val map = Map()
    var focusRect: ScreenRect? = null

    fun worldToScreen(point: Point): ScreenPoint? {
        val (cx, cy) = center()
        val size = worldSize()
        val x = cx + (mercatorX(point.longitude) - mercatorX(map.cameraPosition.target.longitude)) * size
        val y = cy + (mercatorY(point.latitude) - mercatorY(map.cameraPosition.target.latitude)) * size
        return if (x in 0.0..view.width.toDouble() && y in 0.0..view.height.toDouble()) ScreenPoint(x.toFloat(), y.toFloat()) else null
    }

    fun screenToWorld(screenPoint: ScreenPoint): Point {
        val (cx, cy) = center()
        val size = worldSize()
        val x = mercatorX(map.cameraPosition.target.longitude) + (screenPoint.x - cx) / size
        val y = mercatorY(map.cameraPosition.target.latitude) + (screenPoint.y - cy) / size
        return Point(atan(exp((0.5 - y) * 2 * PI)) * 360 / PI - 90, x * 360 - 180)
    }

    /** A tap at a point of the view: on the top-most placemark whose icon covers it, else on the map. */
    internal fun tap(screenPoint: ScreenPoint) {
        val placemark = map.mapObjects.visiblePlacemarks().firstOrNull { placemark ->
            val at = worldToScreen(placemark.geometry) ?: return@firstOrNull false
            val image = placemark.icon?.getImage()
            val width = image?.width ?: placemark.view?.view?.width ?: 0
            val height = image?.height ?: placemark.view?.view?.height ?: 0
            abs(screenPoint.x - at.x) <= maxOf(width, MIN_TAP_SIZE) / 2f && abs(screenPoint.y - at.y) <= maxOf(height, MIN_TAP_SIZE) / 2f
        }
        map.tap(placemark, placemark?.geometry ?: screenToWorld(screenPoint))
    }

    private fun center(): Pair<Double, Double> = focusRect?.let {
        (it.topLeft.x + it.bottomRight.x) / 2.0 to (it.topLeft.y + it.bottomRight.y) / 2.0
    } ?: (view.width / 2.0 to view.height / 2.0)

    private fun worldSize() = 256 * 2.0.pow(map.cameraPosition.zoom.toDouble())

    private companion object {
        const val MIN_TAP_SIZE = 24
    }
}
