/*
 * Bundles a map center, bounds and zoom level with the list of pickup subdivisions; Parcelize
 * makes it parcelable.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.MapBounds

@Parcelize
data class ProductPickupSubdivisionsData(
    val mapCenter: GeoPoint,
    val mapBounds: MapBounds,
    val zoom: Int,
    val subdivisions: List<ProductPickupSubdivision>
) : Parcelable
