/*
 * Models a subdivision with its address, location, phone, load by time, transport and working
 * hours, and lets it serve both as a diff item and as a Parcelable. Diffing matches items by code
 * and treats them as unchanged only when every field is equal. writeToParcel lays the fields out
 * in a fixed order, and SubdivisionCreator reads them back in exactly that order, handing nested
 * values to their own writer and CREATOR, so any change to the fields must be made on both sides.
 */
package ru.cynetro.petrovich.commoncore.data.model.subdivisions

import android.os.Parcel
import android.os.Parcelable
import app.diffutil.DiffItem
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint

data class Subdivision(
    val code: String,
    val type: SubdivisionType,
    val name: String,
    val filters: List<String>,
    val address: String,
    val zoom: Int,
    val coordinates: GeoPoint,
    val phone: String,
    val popularTimes: List<SubdivisionTimeLoad>,
    val properties: List<String>?,
    val freeParking: Int?,
    val transport: List<SubdivisionTransportInfo>,
    val workTime: List<String>,
    val workTimeNotice: List<String>,
    val carrierName: String,
    val titleFromType: String?,
    val distanceFromUserLocation: Int?
) : Parcelable, DiffItem<Subdivision> {

    /**
     * Identity is the code alone, so entries with the same code but a different name or distance
     * count as the same item.
     */
    override fun isSameAs(item: Subdivision): Boolean = code == item.code
    override fun computeChangePayload(item: Subdivision): Any? = null
    /**
     * Data-class equality covers all seventeen fields, including distanceFromUserLocation, so a
     * new distance marks the item as changed.
     */
    override fun hasSameContentAs(item: Subdivision): Boolean = this == item

    override fun describeContents(): Int = 0

    override fun writeToParcel(dst: Parcel, flags: Int) {
        dst.writeString(code)
        // The enum is stored by name, and the creator restores it with valueOf, which throws if
        // the name is not a SubdivisionType constant.
        dst.writeString(type.name)
        dst.writeString(name)
        dst.writeStringList(filters)
        dst.writeString(address)
        dst.writeInt(zoom)
        // Coordinates are written inline without a class name, so the creator reads them back
        // directly through GeoPoint.CREATOR.
        coordinates.writeToParcel(dst, flags)
        dst.writeString(phone)
        // Typed lists are written as their size followed by each item
        dst.writeInt(popularTimes.size)
        for (item in popularTimes) item.writeToParcel(dst, flags)
        // properties may be null: writeStringList records null and createStringArrayList returns
        // it, so this read has no non-null assertion.
        dst.writeStringList(properties)
        with(dst) {
            // Nullable ints use a presence flag. For example, 12 is written as 1 then 12, and null
            // is written as a single 0; the reader reads a value only after a non-zero flag.
            if (freeParking == null) writeInt(0) else { writeInt(1); writeInt(freeParking as Int) }
        }
        dst.writeInt(transport.size)
        for (item in transport) item.writeToParcel(dst, flags)
        dst.writeStringList(workTime)
        dst.writeStringList(workTimeNotice)
        dst.writeString(carrierName)
        dst.writeString(titleFromType)
        with(dst) {
            if (distanceFromUserLocation == null) writeInt(0) else { writeInt(1); writeInt(distanceFromUserLocation as Int) }
        }
    }

    override fun toString(): String =
        "Subdivision(code=$code, type=$type, name=$name, filters=$filters, address=$address, zoom=$zoom, " +
                "coordinates=$coordinates, phone=$phone, popularTimes=$popularTimes, properties=$properties, freeParking=$freeParking, " +
                "transport=$transport, workTime=$workTime, workTimeNotice=$workTimeNotice, carrierName=$carrierName, " +
                "titleFromType=$titleFromType, distanceFromUserLocation=$distanceFromUserLocation)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subdivision> = SubdivisionCreator()

        /**
         * Passes the source's lists and coordinates by reference and replaces only the distance,
         * so isSameAs stays true while hasSameContentAs becomes false if the distance differs.
         */
        @JvmStatic
        fun copyWithDistance(subdivision: Subdivision, distance: Int?): Subdivision =
            Subdivision(
                subdivision.code,
                subdivision.type,
                subdivision.name,
                subdivision.filters,
                subdivision.address,
                subdivision.zoom,
                subdivision.coordinates,
                subdivision.phone,
                subdivision.popularTimes,
                subdivision.properties,
                subdivision.freeParking,
                subdivision.transport,
                subdivision.workTime,
                subdivision.workTimeNotice,
                subdivision.carrierName,
                subdivision.titleFromType,
                distance
            )
    }

    class SubdivisionCreator : Parcelable.Creator<Subdivision> {

        /**
         * Arguments are evaluated left to right, which keeps the reads in write order; each !!
         * throws if a non-null field comes back null.
         */
        override fun createFromParcel(src: Parcel): Subdivision =
            Subdivision(
                src.readString()!!,
                SubdivisionType.valueOf(src.readString()!!),
                src.readString()!!,
                src.createStringArrayList()!!,
                src.readString()!!,
                src.readInt(),
                ru.cynetro.petrovich.commoncore.data.model.GeoPoint.CREATOR.createFromParcel(src),
                src.readString()!!,
                readItems(src, SubdivisionTimeLoad.CREATOR),
                src.createStringArrayList(),
                with(src) { if (readInt() == 0) null else readInt() },
                readItems(src, SubdivisionTransportInfo.CREATOR),
                src.createStringArrayList()!!,
                src.createStringArrayList()!!,
                src.readString()!!,
                src.readString(),
                with(src) { if (readInt() == 0) null else readInt() }
            )

        // Reads a list written as its size followed by each item
        private fun <T> readItems(src: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
            val size = src.readInt()
            // An empty stored list has size 0, which yields an empty ArrayList and consumes no
            // further items.
            val items = ArrayList<T>(size)
            repeat(size) { items.add(creator.createFromParcel(src)) }
            return items
        }

        override fun newArray(size: Int): Array<Subdivision?> {
            return arrayOfNulls(size)
        }
    }
}
