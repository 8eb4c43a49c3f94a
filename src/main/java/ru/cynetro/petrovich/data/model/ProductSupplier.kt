/*
 * A supplier with a title and an inn. Both may be null. It is parceled as two strings in a fixed
 * order, which the private constructor reads back in the same order.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductSupplier(
        @SerializedName("title")
        val title: String?,
        @SerializedName("inn")
        val inn: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductSupplier> = object : Parcelable.Creator<ProductSupplier> {
            override fun newArray(size: Int): Array<ProductSupplier?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(`in`: Parcel): ProductSupplier {
                return ProductSupplier(`in`)
            }
        }
    }

    /**
     * The fields must be read in the order writeToParcel writes them: title, then inn.
     */
    private constructor(`in`: Parcel) : this(
            title = `in`.readString(),
            inn = `in`.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(inn)
    }
}
