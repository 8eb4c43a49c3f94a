/*
 * Groups a drawable resource id, price text and color resource id into one value.
 */
package ru.cynetro.petrovich.data.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class SelectedMarkerIconParams(
    @DrawableRes val iconResId: Int,
    val pointPrice: String,
    @ColorRes val priceColorResId: Int
)
