/*
 * Groups the route options to a subdivision as six string lists, one for each way of travel plus
 * details, and moves them through an Android Parcel. It writes no length prefix of its own, so
 * SubdivisionTransportInfo writes and reads it inline at a fixed position in its own parcel.
 */
package ru.cynetro.petrovich.commoncore.data.model.subdivisions

import android.os.Parcel
import android.os.Parcelable

data class SubdivisionTransportVariants(
    val bus: List<String>,
    val car: List<String>,
    val minibus: List<String>,
    val trolleybus: List<String>,
    val afoot: List<String>,
    val details: List<String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The six lists go out in declaration order; each writeStringList records its own count, so an
     * empty list comes back as an empty list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(bus)
        dest.writeStringList(car)
        dest.writeStringList(minibus)
        dest.writeStringList(trolleybus)
        dest.writeStringList(afoot)
        dest.writeStringList(details)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubdivisionTransportVariants> = SubdivisionTransportVariantsCreator()
    }

    class SubdivisionTransportVariantsCreator : Parcelable.Creator<SubdivisionTransportVariants> {
        /**
         * Must read the lists in the order they were written; swapping two calls would put, for
         * example, car routes into bus without any error.
         */
        override fun createFromParcel(source: Parcel): SubdivisionTransportVariants =
            SubdivisionTransportVariants(
                source.createStringArrayList()!!,
                source.createStringArrayList()!!,
                source.createStringArrayList()!!,
                source.createStringArrayList()!!,
                source.createStringArrayList()!!,
                source.createStringArrayList()!!
            )

        override fun newArray(size: Int): Array<SubdivisionTransportVariants?> = arrayOfNulls(size)
    }
}
