/*
 * Groups four Price values for one product; AlnoBex reads one from a parcel as its totals.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.cynetro.petrovich.commoncore.data.model.Price

@Parcelize
data class ProductPrice(
    val gold: Price,
    val retail: Price,
    val points: Price,
    val individual: Price
) : Parcelable
