/*
 * Holds one subdivision's stock figures for a product: remaining amount, a supply date as a Long,
 * an optional unit title and two stock flags, made parcelable by Parcelize.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcelable
import app.diffutil.DiffItem
import kotlinx.parcelize.Parcelize
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision

@Parcelize
data class ProductPickupSubdivision(
    val subdivision: Subdivision,
    val remainsAmount: Int,
    val supplyDate: Long,
    val unitTitle: String?,
    val isInStock: Boolean,
    val isSupplyToStock: Boolean
) : Parcelable, DiffItem<ProductPickupSubdivision> {
    /**
     * Uses the data-class equals, so every constructor field must match.
     */
    override fun isSameAs(other: ProductPickupSubdivision): Boolean {
        return this == other
    }

    /**
     * Matches on subdivision code alone, so entries whose stock figures differ still match here.
     */
    override fun hasSameContentAs(other: ProductPickupSubdivision): Boolean {
        return this.subdivision.code == other.subdivision.code
    }

    override fun computeChangePayload(other: ProductPickupSubdivision): Any? {
        return null
    }
}
