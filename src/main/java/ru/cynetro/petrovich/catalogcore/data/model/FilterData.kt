/*
 * Bundles the filter list, a total count and the filtering params into one parcel. The filters go
 * first as a count followed by each Filter record, then total, then FilteringParams through its
 * generated creator. createFromParcel must read in that exact order.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilteringParams

data class FilterData(
    val filters: List<Filter>,
    val total: Int,
    val filteringParams: FilteringParams
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FilterData> {
        override fun createFromParcel(parcel: Parcel) = FilterData(
            List(parcel.readInt()) { Filter.createFromParcel(parcel) },
            parcel.readInt(),
            parcelableCreator<FilteringParams>().createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<FilterData>(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(filters.size)
        filters.forEach { it.writeToParcel(out, flags) }
        out.writeInt(total)
        filteringParams.writeToParcel(out, flags)
    }

    override fun describeContents() = 0
}
