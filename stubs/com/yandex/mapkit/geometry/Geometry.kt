// Stand-in for the Yandex MapKit SDK (not served here): geometry types, with the bounds computed
// for real.
package com.yandex.mapkit.geometry

class Point(val latitude: Double, val longitude: Double) {
    override fun equals(other: Any?) = other is Point && other.latitude == latitude && other.longitude == longitude
    override fun hashCode() = latitude.hashCode() * 31 + longitude.hashCode()
    override fun toString() = "Point($latitude, $longitude)"
}

class BoundingBox(val southWest: Point, val northEast: Point)

class LinearRing(val points: List<Point>)

class Geometry private constructor(val boundingBox: BoundingBox) {
    companion object {
        @JvmStatic
        fun fromBoundingBox(boundingBox: BoundingBox) = Geometry(boundingBox)
    }
}

object BoundingBoxHelper {
    @JvmStatic
    fun getBounds(ring: LinearRing): BoundingBox = BoundingBox(
        Point(ring.points.minOf { it.latitude }, ring.points.minOf { it.longitude }),
        Point(ring.points.maxOf { it.latitude }, ring.points.maxOf { it.longitude })
    )

    @JvmStatic
    fun getBounds(geometry: Geometry): BoundingBox = geometry.boundingBox
}
