/*
 * Models one address suggestion row for a diffing list. Equality and hashing cover address, title,
 * subtitle and isFullAddress. No change payload is ever produced.
 */
package app.delivery

import app.diffutil.DiffItem

import ru.cynetro.petrovich.eltatra.data.model.Address

class SearchAddressItem(
    val address: Address,
    val title: String,
    val subtitle: String,
    val isFullAddress: Boolean,
) : DiffItem<SearchAddressItem> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchAddressItem) return false
        if (address != other.address) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        return isFullAddress == other.isFullAddress
    }

    /**
     * Identity is full equality, so a changed title or subtitle makes this a different item.
     */
    override fun isSameAs(other: SearchAddressItem): Boolean = this == other

    /**
     * Folds from 0 as 31*h plus each field's hash, matching equals. For example, field hashes 1,
     * 2, 3, 4 give 31810.
     */
    override fun hashCode() = arrayOf(
        address,
        title,
        subtitle,
        isFullAddress,
    ).fold(0) { h, p ->
        (31*h) + p.hashCode()
    }

    override fun computeChangePayload(other: SearchAddressItem): Any? = null

    // Compares this item's own coordinates; the other item is not consulted.
    override fun hasSameContentAs(other: SearchAddressItem): Boolean {
        val point = address.coordinates
        return point == point
    }

    override fun toString() = "SearchAddressItem(address=$address, title=$title, subtitle=$subtitle, isFullAddress=$isFullAddress)"
}
