/*
 * Holds a map's centre, bounds and zoom together with category descriptions, filter groups,
 * filters, properties and the subdivisions themselves. writeToParcel flattens all of it into an
 * Android Parcel in a fixed order. The nested creator reads it back in that same order and
 * rebuilds each list from a count followed by that many records, each made by its item type's own
 * parcel code.
 */
package ru.cynetro.petrovich.commoncore.data.model.subdivisions

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.MapBounds

data class SubdivisionsData(
    val mapCenterCoords: GeoPoint,
    val mapBounds: MapBounds,
    val zoom: Int,
    val types: List<SubdivisionTypeInfo>,
    val filterGroups: List<TorlaNorGroup>,
    val filter: List<TorlaNor>,
    val properties: List<SubdivisionProperty>,
    val subdivisions: List<Subdivision>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The two map values go first and are nested through their own writeToParcel; the creator
        // calls the GeoPoint and MapBounds CREATORs in the same order.
        mapCenterCoords.writeToParcel(dest, flags)
        mapBounds.writeToParcel(dest, flags)
        dest.writeInt(zoom)
        // Each list is written as its size followed by its items
        dest.writeInt(types.size)
        for (item in types) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(filterGroups.size)
        for (item in filterGroups) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(filter.size)
        for (item in filter) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(properties.size)
        for (item in properties) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(subdivisions.size)
        for (item in subdivisions) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubdivisionsData> = SubdivisionsDataCreator()
    }

    class SubdivisionsDataCreator : Parcelable.Creator<SubdivisionsData> {
        override fun createFromParcel(source: Parcel): SubdivisionsData {
            // Every read must mirror the order in writeToParcel exactly, because the parcel holds
            // no field names or markers.
            val mapCenterCoords = GeoPoint.CREATOR.createFromParcel(source)
            val mapBounds = MapBounds.CREATOR.createFromParcel(source)
            val zoom = source.readInt()
            // The count written before the types serves as both the ArrayList capacity and the
            // loop bound. If two types were written, typesSize is 2 and the loop reads two
            // SubdivisionTypeInfo records of three strings each. A count of 0 skips the loop and
            // leaves an empty list.
            val typesSize = source.readInt()
            val types = ArrayList<SubdivisionTypeInfo>(typesSize)
            for (index in 0 until typesSize) {
                types.add(SubdivisionTypeInfo.CREATOR.createFromParcel(source))
            }
            val filterGroupsSize = source.readInt()
            val filterGroups = ArrayList<TorlaNorGroup>(filterGroupsSize)
            for (index in 0 until filterGroupsSize) {
                filterGroups.add(TorlaNorGroup.CREATOR.createFromParcel(source))
            }
            val filterSize = source.readInt()
            val filter = ArrayList<TorlaNor>(filterSize)
            for (index in 0 until filterSize) {
                filter.add(TorlaNor.CREATOR.createFromParcel(source))
            }
            val propertiesSize = source.readInt()
            val properties = ArrayList<SubdivisionProperty>(propertiesSize)
            for (index in 0 until propertiesSize) {
                properties.add(SubdivisionProperty.CREATOR.createFromParcel(source))
            }
            // Subdivisions come last, so a wrong count in any earlier list shifts every read after
            // it.
            val subdivisionsSize = source.readInt()
            val subdivisions = ArrayList<Subdivision>(subdivisionsSize)
            for (index in 0 until subdivisionsSize) {
                subdivisions.add(Subdivision.CREATOR.createFromParcel(source))
            }
            // The lists are mutable ArrayLists, but they are handed over typed as read-only List.
            return SubdivisionsData(
                mapCenterCoords,
                mapBounds,
                zoom,
                types,
                filterGroups,
                filter,
                properties,
                subdivisions
            )
        }

        override fun newArray(size: Int): Array<SubdivisionsData?> = arrayOfNulls(size)
    }
}
