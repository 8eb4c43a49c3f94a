// Stand-in for the Yandex MapKit SDK (not served here): the map, its camera, objects, clusters and
// listeners. The camera and objects are kept in memory; camera moves reach the camera listeners
// at once; a tap (MapWindow) reaches the tap listeners of the placemark (or cluster) under it
// and of its collections, else the input listeners; below a collection's clustering zoom, pins
// closer than its radius (in pixels, Web Mercator) form clusters, regrouped as the camera moves;
// nothing is drawn.
package com.yandex.mapkit.map

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.logo.Logo
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin

class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float)

enum class CameraUpdateReason { GESTURES, APPLICATION }

interface CameraListener {
    fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, cameraUpdateReason: CameraUpdateReason, finished: Boolean)
}

interface InputListener {
    fun onMapTap(map: Map, point: Point)
    fun onMapLongTap(map: Map, point: Point)
}

fun interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}

fun interface ClusterListener {
    fun onClusterAdded(cluster: Cluster)
}

fun interface ClusterTapListener {
    fun onClusterTap(cluster: Cluster): Boolean
}

class IconStyle {
    var zIndex: Float? = null
    var scale: Float? = null
    var visible: Boolean? = null
}

open class MapObject {
    var userData: Any? = null
    var isVisible = true
    var zIndex = 0f
    /** An object stays valid until its collection is cleared. */
    var isValid = true
        internal set
    /** The collection that holds the object: a tap goes on to its listeners. */
    var parent: MapObjectCollection? = null
        internal set
}

class PlacemarkMapObject(point: Point) : MapObject() {
    var geometry: Point = point
        @JvmName("assignGeometry") set
    var icon: ImageProvider? = null
        private set
    var iconStyle = IconStyle()
        private set
    var view: ViewProvider? = null
        private set

    fun setIcon(icon: ImageProvider) { this.icon = icon }

    fun setIcon(icon: ImageProvider, style: IconStyle) { this.icon = icon; iconStyle = style }

    fun setIconStyle(style: IconStyle) { iconStyle = style }

    fun setView(view: ViewProvider) { this.view = view }

    fun setGeometry(point: Point) { geometry = point }
}

class Cluster(val placemarks: List<PlacemarkMapObject>) {
    val size: Int get() = placemarks.size
    val appearance = PlacemarkMapObject(Point(placemarks.map { it.geometry.latitude }.average(), placemarks.map { it.geometry.longitude }.average()))
    internal val tapListeners = mutableListOf<ClusterTapListener>()

    fun addClusterTapListener(listener: ClusterTapListener) { tapListeners += listener }
}

open class MapObjectCollection : MapObject() {
    val placemarks = mutableListOf<PlacemarkMapObject>()
    internal val tapListeners = mutableListOf<MapObjectTapListener>()
    val collections = mutableListOf<ClusterizedPlacemarkCollection>()
    /** The map whose root collection this is. */
    internal var map: Map? = null

    fun addPlacemark(): PlacemarkMapObject = PlacemarkMapObject(Point(0.0, 0.0)).also { it.parent = this; placemarks += it }

    fun addPlacemark(point: Point): PlacemarkMapObject = addPlacemark().also { it.geometry = point }

    fun addClusterizedPlacemarkCollection(listener: ClusterListener) =
        ClusterizedPlacemarkCollection(listener).also { it.parent = this; collections += it }

    fun addTapListener(listener: MapObjectTapListener) { tapListeners += listener }

    fun removeTapListener(listener: MapObjectTapListener) { tapListeners -= listener }

    fun remove(mapObject: MapObject) { if (placemarks.remove(mapObject)) mapObject.isValid = false }

    /** The visible placemarks (and cluster appearances) of this collection and of those inside it, the top-most first. */
    internal open fun visiblePlacemarks(): List<PlacemarkMapObject> =
        (collections.filter { it.isVisible }.flatMap { it.visiblePlacemarks() } + placemarks.filter { it.isVisible && it.isValid }.reversed())
            .sortedByDescending { it.zIndex }

    internal fun clusterizedCollections(): List<ClusterizedPlacemarkCollection> =
        collections.flatMap { listOf(it) + it.clusterizedCollections() }

    open fun clear() {
        placemarks.forEach { it.isValid = false }
        collections.forEach { it.clear() }
        placemarks.clear()
        collections.clear()
    }
}

class ClusterizedPlacemarkCollection internal constructor(private val listener: ClusterListener) : MapObjectCollection() {
    private var radius = 0.0
    private var minZoom = 0
    val clusters = mutableListOf<Cluster>()

    /** Groups the placemarks now and after each camera move; at [minZoom] and above every one stands alone. */
    fun clusterPlacemarks(clusterRadius: Double, minZoom: Int) {
        radius = clusterRadius
        this.minZoom = minZoom
        regroup(generateSequence<MapObjectCollection>(this) { it.parent }.last().map?.cameraPosition?.zoom ?: 0f)
    }

    /** Each placemark joins the first group whose first pin lies within the radius of its own, at that zoom. */
    internal fun regroup(zoom: Float) {
        clusters.clear()
        if (radius <= 0 || zoom >= minZoom) return
        val size = 256 * 2.0.pow(zoom.toDouble())
        val groups = mutableListOf<MutableList<PlacemarkMapObject>>()
        placemarks.filter { it.isVisible && it.isValid }.forEach { placemark ->
            groups.firstOrNull { group ->
                val first = group.first().geometry
                hypot((mercatorX(first.longitude) - mercatorX(placemark.geometry.longitude)) * size,
                    (mercatorY(first.latitude) - mercatorY(placemark.geometry.latitude)) * size) <= radius
            }?.add(placemark) ?: groups.add(mutableListOf(placemark))
        }
        groups.filter { it.size > 1 }.forEach { group -> clusters += Cluster(group).also { listener.onClusterAdded(it) } }
    }

    internal fun clusterOf(appearance: PlacemarkMapObject) = clusters.firstOrNull { it.appearance === appearance }

    override fun visiblePlacemarks(): List<PlacemarkMapObject> {
        val clustered = clusters.flatMap { it.placemarks }.toSet()
        return (super.visiblePlacemarks().filter { it !in clustered } + clusters.map { it.appearance }).sortedByDescending { it.zIndex }
    }

    override fun clear() {
        clusters.clear()
        super.clear()
    }
}

/** A longitude's place across the Web Mercator world, 0 to 1 from west to east. */
internal fun mercatorX(longitude: Double) = (longitude + 180) / 360

/** A latitude's place across the Web Mercator world, 0 to 1 from north to south. */
internal fun mercatorY(latitude: Double): Double {
    val s = sin(latitude * PI / 180)
    return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
}

class Map {
    var cameraPosition = CameraPosition(Point(0.0, 0.0), 0f, 0f, 0f)
        private set
    val mapObjects = MapObjectCollection().also { it.map = this }
    val logo = Logo()
    private val inputListeners = mutableListOf<InputListener>()
    private val cameraListeners = mutableListOf<CameraListener>()

    fun move(position: CameraPosition) = move(position, null, null)

    fun move(position: CameraPosition, animation: Animation?, callback: CameraCallback?) {
        cameraPosition = position
        mapObjects.clusterizedCollections().forEach { it.regroup(position.zoom) }
        cameraListeners.toList().forEach { it.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true) }
        callback?.onMoveFinished(true)
    }

    /** The position that shows the whole geometry: its centre, at the zoom that fits its span. */
    fun cameraPosition(geometry: Geometry): CameraPosition {
        val box = geometry.boundingBox
        val span = max(abs(box.northEast.latitude - box.southWest.latitude), abs(box.northEast.longitude - box.southWest.longitude))
        val zoom = if (span <= 0.0) 19f else (ln(360.0 / span) / ln(2.0)).toFloat().coerceIn(0f, 19f)
        val center = Point((box.northEast.latitude + box.southWest.latitude) / 2, (box.northEast.longitude + box.southWest.longitude) / 2)
        return CameraPosition(center, zoom, 0f, 0f)
    }

    fun addInputListener(listener: InputListener) { inputListeners += listener }

    fun removeInputListener(listener: InputListener) { inputListeners -= listener }

    fun addCameraListener(listener: CameraListener) { cameraListeners += listener }

    fun removeCameraListener(listener: CameraListener) { cameraListeners -= listener }

    /**
     * A tap on [placemark] (or on empty map when null) at [point]: the placemark's collections'
     * tap listeners, innermost first, until one handles it; an unhandled tap reaches the input listeners.
     */
    internal fun tap(placemark: PlacemarkMapObject?, point: Point) {
        val cluster = placemark?.let { mapObjects.clusterizedCollections().firstNotNullOfOrNull { c -> c.clusterOf(it) } }
        if (cluster != null && cluster.tapListeners.toList().any { it.onClusterTap(cluster) }) return
        var collection = placemark?.parent
        while (collection != null) {
            if (collection.tapListeners.toList().any { it.onMapObjectTap(placemark!!, point) }) return
            collection = collection.parent
        }
        inputListeners.toList().forEach { it.onMapTap(this, point) }
    }

    fun interface CameraCallback {
        fun onMoveFinished(completed: Boolean)
    }
}
