/*
 * One product property: slug, title, a list of values, a unit string and two boolean flags.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductProperty(
    val slug: String,
    val title: String,
    val value: List<ProductPropertyValue>,
    val unit: String,
    val isCompare: Boolean,
    val isDescription: Boolean
) : Parcelable
