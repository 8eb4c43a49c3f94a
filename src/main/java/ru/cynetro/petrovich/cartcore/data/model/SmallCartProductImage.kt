/*
 * Describes a product image as a base name plus an extension and derives fileName from them. Only
 * the two parts are parcelled, compared and hashed. fileName is rebuilt whenever any constructor
 * runs.
 */
package ru.cynetro.petrovich.cartcore.data.model

import android.os.Parcel
import android.os.Parcelable

class SmallCartProductImage(val withoutExt: String, val ext: String) : Parcelable {

    /**
     * Has no initializer here; the init block at the end of the class assigns it. For example,
     * withoutExt "photo" and ext "jpg" give "photo.jpg".
     */
    val fileName: String

    /**
     * Delegates to the primary constructor, so the init block also runs on unparcelling and
     * fileName comes back without being written to the parcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(withoutExt)
        parcel.writeString(ext)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmallCartProductImage) return false

        if (withoutExt != other.withoutExt) return false
        if (ext != other.ext) return false

        return true
    }

    override fun hashCode(): Int {
        var result = withoutExt.hashCode()
        result = 31 * result + ext.hashCode()
        return result
    }

    override fun toString(): String {
        return "SmallCartProductImage(withoutExt=$withoutExt, ext=$ext)"
    }

    companion object {
        @JvmField
        val CREATOR = SmallCartProductImageCreator()
    }

    class SmallCartProductImageCreator : Parcelable.Creator<SmallCartProductImage> {
        override fun createFromParcel(parcel: Parcel): SmallCartProductImage {
            return SmallCartProductImage(parcel)
        }

        override fun newArray(size: Int): Array<SmallCartProductImage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Init blocks run as part of the primary constructor after withoutExt and ext are set, so both
     * parts are available here.
     */
    init {
        fileName = "$withoutExt.$ext"
    }
}
