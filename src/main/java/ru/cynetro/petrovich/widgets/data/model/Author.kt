/*
 * Holds an author's name, initials, optional location and avatar URL as a Parcelable value with
 * field-based equality. Strings are written and read in the order name, initials, location,
 * avatarUrl, and both sides must keep that order.
 */
package ru.cynetro.petrovich.widgets.data.model

import android.os.Parcel
import android.os.Parcelable

class Author (
    val name: String,
    val initials: String,
    val location: String?,
    val avatarUrl: String
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Author) return false

        if (name != other.name) return false
        if (initials != other.initials) return false
        if (location != other.location) return false
        if (avatarUrl != other.avatarUrl) return false

        return true
    }

    /**
     * Example: with location null, the hash is 31 * (31 * (31 * name.hashCode() +
     * initials.hashCode()) + 0) + avatarUrl.hashCode(), and any overflow wraps as Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + initials.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + avatarUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "Author(name=$name, initials=$initials, location=$location, avatarUrl=$avatarUrl)"
    }


    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Author> {
        override fun createFromParcel(input: Parcel): Author {
            // Only location is read without a non-null assertion; a null in any other slot throws.
            return Author(
                name = input.readString()!!,
                initials = input.readString()!!,
                location = input.readString(),
                avatarUrl = input.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Author>(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(name)
            writeString(initials)
            writeString(location)
            writeString(avatarUrl)
        }
    }
}
