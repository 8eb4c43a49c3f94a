/*
 * Holds an author profile with occupation, kind and external id, parceled as six strings in
 * declaration order. It is nested inside the Answer and Comment parcels, so its read and write
 * orders must stay aligned, or every field after it in those records is misread. Equality and
 * hashing use all six fields.
 */
package ru.cynetro.petrovich.widgets.data.model

import android.os.Parcel
import android.os.Parcelable

class AuthorFull(
    val avatarUrl: String,
    val name: String,
    val occupation: String,
    val type: AuthorType,
    val location: String?,
    val externalId: String
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorFull) return false

        if (avatarUrl != other.avatarUrl) return false
        if (name != other.name) return false
        if (occupation != other.occupation) return false
        if (type != other.type) return false
        if (location != other.location) return false
        if (externalId != other.externalId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = avatarUrl.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + occupation.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + externalId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthorFull(avatarUrl=$avatarUrl, name=$name, occupation=$occupation, type=$type, " +
                "location=$location, externalId=$externalId)"
    }

    companion object CREATOR : Parcelable.Creator<AuthorFull> {
        override fun createFromParcel(input: Parcel): AuthorFull {
            // The kind comes back through AuthorType.valueOf, which throws
            // IllegalArgumentException if the stored name matches no constant.
            return AuthorFull(
                avatarUrl = input.readString()!!,
                name = input.readString()!!,
                occupation = input.readString()!!,
                type = AuthorType.valueOf(input.readString()!!),
                location = input.readString(),
                externalId = input.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AuthorFull>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(avatarUrl)
            writeString(name)
            writeString(occupation)
            // Stores the enum by constant name rather than ordinal, so reordering the AuthorType
            // constants keeps parcels readable, but renaming one does not.
            writeString(type.name)
            // location is the only value here that may be written as null.
            writeString(location)
            writeString(externalId)
        }
    }
}
