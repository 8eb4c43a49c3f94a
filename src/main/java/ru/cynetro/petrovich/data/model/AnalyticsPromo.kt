/*
 * Promo record for analytics; the id is required, the title may be null.
 */
package ru.cynetro.petrovich.data.model

data class AnalyticsPromo(
    val promoId: String,
    val promoTitle: String?
)
