/*
 * Holds an author's name, initials and optional location as a Parcelable value compared by all
 * three fields. Unlike Author it carries no avatar URL; the parcel order is name, initials,
 * location.
 */
package ru.cynetro.petrovich.widgets.data.model

import android.os.Parcel
import android.os.Parcelable

class AuthorSimple(
    val name: String,
    val initials: String,
    val location: String?
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorSimple) return false

        if (name != other.name) return false
        if (initials != other.initials) return false
        if (location != other.location) return false

        return true
    }

    /**
     * The hash is 31 * (31 * name.hashCode() + initials.hashCode()) plus location's hash, or plus
     * 0 when location is null.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + initials.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AuthorSimple(name=$name, initials=$initials, location=$location)"
    }

    companion object CREATOR : Parcelable.Creator<AuthorSimple> {
        override fun createFromParcel(input: Parcel): AuthorSimple {
            // A null read for name or initials fails the non-null assertion; location passes null
            // through.
            return AuthorSimple(
                name = input.readString()!!,
                initials = input.readString()!!,
                location = input.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AuthorSimple>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(name)
            writeString(initials)
            writeString(location)
        }
    }
}
