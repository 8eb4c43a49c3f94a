/*
 * Parcelable city whose equality and hash use only title and code. Two entries that differ just in
 * url or titleCases therefore match in sets and list lookups.
 */
package ru.cynetro.petrovich.eltatra.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class City(
    val title: String,
    val url: String,
    val code: String,
    val titleCases: CityTitleCase
) : Parcelable {

    // A city is identified by its title and code only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is City) return false
        if (title != other.title) return false
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal cities always get equal hashes.
        return title.hashCode() * 31 + code.hashCode()
    }
}
