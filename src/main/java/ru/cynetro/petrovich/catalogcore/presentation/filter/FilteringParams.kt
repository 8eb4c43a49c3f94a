/*
 * Carries filter property key-value pairs as a Parcelable map, which may be null.
 */
package ru.cynetro.petrovich.catalogcore.presentation.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilteringParams(val filteringProperties: Map<String, String>?) : Parcelable
