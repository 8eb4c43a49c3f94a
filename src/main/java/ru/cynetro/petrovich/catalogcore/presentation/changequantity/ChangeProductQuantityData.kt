package ru.cynetro.petrovich.catalogcore.presentation.changequantity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

/**
 * What the quantity dialog opens with: its field's hint, the current quantity (null for none), the
 * step the quantity moves in, whether zero is refused, the largest quantity, and whether the
 * result goes to the cart or to an estimate.
 */
@Parcelize
data class ChangeProductQuantityData(
    val hint: String,
    val qty: Double?,
    val incrementStep: Double,
    val mustBeGreaterThanZero: Boolean,
    val max: Double,
    val mode: CatalogMode
) : Parcelable
