/*
 * Describes a video by a preview string and a two-level map of string lists, and moves it through
 * a Parcel. The map is written as an outer count, then for each outer key its inner count and
 * inner key/list pairs; the constructor rebuilds it with nested repeat loops in the same order.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class Video(
    val preview: String,
    val sizes: Map<String, Map<String, List<String>>>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { size ->
            mutableMapOf<String, Map<String, List<String>>>().apply {
                // orEmpty turns a null key or list read from the Parcel into an empty string or
                // empty list instead of failing.
                repeat(size) {
                    put(
                        parcel.readString().orEmpty(),
                        parcel.readInt().let { size ->
                            mutableMapOf<String, List<String>>().apply {
                                // For example, outer count 1, then its key, then inner count 2:
                                // two key/list pairs are read before any further outer key.
                                repeat(size) {
                                    put(
                                        parcel.readString().orEmpty(),
                                        parcel.createStringArrayList().orEmpty()
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preview)
        parcel.writeInt(sizes.size)
        sizes.forEach { (s, map) ->
            parcel.writeString(s)
            parcel.writeInt(map.size)
            map.forEach { (t, u) ->
                parcel.writeString(t)
                // Read back on the other side by createStringArrayList, which expects this list
                // layout.
                parcel.writeStringList(u)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video = Video(parcel)

        override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
    }
}
