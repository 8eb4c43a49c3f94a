/*
 * Carries filter-screen arguments as a Parcelable. The reading constructor must read fields in
 * exactly the order writeToParcel writes them: mode name, flagged code, brand slug, flagged
 * promoId, filter count then each filter, and query.
 */
package ru.cynetro.petrovich.catalogcore.presentation.filter

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.catalogcore.data.model.Filter

data class FilterArgsData(
    val mode: FilterMode,
    val code: Long?,
    val brandSlug: String? = null,
    val promoId: Long? = null,
    val filters: List<Filter>,
    val query: String? = null
) : Parcelable {

    // Nullable longs are stored as a presence flag followed by the value
    constructor(source: Parcel) : this(
        FilterMode.valueOf(source.readString()!!),
        if (source.readInt() == 0) null else source.readLong(),
        source.readString(),
        if (source.readInt() == 0) null else source.readLong(),
        List(source.readInt()) { Filter.CREATOR.createFromParcel(source) },
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The mode is stored by name, so the reader's valueOf depends on the current FilterMode
        // constant names.
        writeString(mode.name)
        if (code == null) {
            // With no code, only the 0 flag is written; the reader then skips readLong, which
            // keeps later fields aligned.
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(code)
        }
        writeString(brandSlug)
        if (promoId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(promoId)
        }
        // The count goes first so the reader's List(size) knows how many filters to rebuild
        // through Filter.CREATOR.
        writeInt(filters.size)
        filters.forEach { it.writeToParcel(this, flags) }
        writeString(query)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterArgsData> = object : Parcelable.Creator<FilterArgsData> {
            override fun createFromParcel(source: Parcel): FilterArgsData = FilterArgsData(source)
            override fun newArray(size: Int): Array<FilterArgsData?> = arrayOfNulls(size)
        }
    }
}
