/*
 * Cart request body that Gson serializes to JSON and that can also pass between Android components
 * as a Parcelable. The Parcel constructor must read fields in the same order that writeToParcel
 * writes them.
 */
package ru.cynetro.petrovich.data.remote.requestsparams.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FullCartParams(

    @SerializedName("inn")
    var inn: String? = null,

    @SerializedName("points")
    var points: Float? = null

) : Parcelable {

    /**
     * Reads inn first, then an int marker: 0 restores points as null, and any other value means a
     * float follows.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        if (source.readInt() == 0) null else source.readFloat()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(inn)
        // A 0/1 flag comes before the float so that null can be told apart from a value; for
        // example, 2.5 writes 1 and then 2.5, while null writes only 0.
        points.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(it)
            }
        }
    }

    companion object {
        /**
         * JvmField turns CREATOR into a plain static field, which Android needs to find when
         * rebuilding instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FullCartParams> = object : Parcelable.Creator<FullCartParams> {
            override fun createFromParcel(source: Parcel): FullCartParams = FullCartParams(source)
            override fun newArray(size: Int): Array<FullCartParams?> = arrayOfNulls(size)
        }
    }
}
