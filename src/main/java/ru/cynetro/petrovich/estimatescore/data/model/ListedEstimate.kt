/*
 * Describes one estimate in a list, with an optional group, totals and a creation value, and
 * supports item diffing through DiffItem.
 */
package ru.cynetro.petrovich.estimatescore.data.model

import app.diffutil.DiffItem

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ListedEstimate(
    val type: String,
    val id: Long,
    val title: String,
    val groupId: Long?,
    val groupTitle: String?,
    val totalCount: Long,
    val totalPrice: Long,
    val totalProductPrice: Long,
    val countProducts: Long,
    val worksCount: Long,
    val created: Long
) : Parcelable, DiffItem<ListedEstimate> {
    override fun isSameAs(other: ListedEstimate): Boolean {
        // Uses data-class equals, so every constructor field must match.
        return this == other
    }

    override fun hasSameContentAs(other: ListedEstimate): Boolean {
        // Only id is checked; title and totals are not.
        return id == other.id
    }

    override fun computeChangePayload(other: ListedEstimate): Any? {
        return null
    }

}
