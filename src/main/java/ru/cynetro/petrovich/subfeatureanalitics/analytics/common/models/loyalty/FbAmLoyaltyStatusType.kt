/*
 * Holds the two loyalty status strings used as analytics values.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.loyalty

object FbAmLoyaltyStatusType {
    const val EMPTY = "empty"
    const val BRAVE_UNION = "brave_union"
}
