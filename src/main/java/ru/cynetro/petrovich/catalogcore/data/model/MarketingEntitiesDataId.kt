/*
 * Declares seven fixed constants that identify marketing entity data kinds.
 */
package ru.cynetro.petrovich.catalogcore.data.model

enum class MarketingEntitiesDataId {
    BURN,
    NOVELTY,
    RECOMMENDATIONS_TOP,
    PERSONAL_RECOMMENDATIONS,
    RECOMMENDATIONS_PROSMOTR,
    CATEGORY_RECOMMENDATIONS,
    RECOMMENDED_PRODUCT
}
