/*
 * Kinds of estimate rows, which EstimateItem writes to a parcel by name and restores through
 * valueOf.
 */
package ru.cynetro.petrovich.estimatescore.data.model

enum class EstimateItemType {
    STAGE, PRODUCT_AGGREGATION, PRODUCT, SERVICE, BRO_PRODUCT, BRO_SERVICE
}
