/*
 * Carries a search category's code, title, image and breadcrumbs. Gson fills these from the JSON
 * keys named in SerializedName, and the class parcels itself by hand in a fixed order: code,
 * title, image, then the breadcrumbs list.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchCategory(
        @SerializedName("code") val code: Long,
        @SerializedName("title") val title: String,
        @SerializedName("image") val image: String,
        @SerializedName("breadcrumbs") val breadcrumbs: List<String>
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchCategory> {
            override fun createFromParcel(parcel: Parcel) = SearchCategory(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
            )

            override fun newArray(size: Int): Array<SearchCategory?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(code)
        dest.writeString(title)
        dest.writeString(image)
        dest.writeStringList(breadcrumbs)
    }
}
