/*
 * Parcelable bundle of estimate items paired with a separate integer total.
 */
package ru.cynetro.petrovich.estimatescore.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class EstimateItemsData(val estimateItems: List<EstimateItem>, val total: Int) : Parcelable
