/*
 * Enumerates three local categories an estimate stage or item may carry.
 */
package ru.cynetro.petrovich.estimatescore.data.model

enum class EstimateStageItemLocalType {
    PRODUCTS, BRO_PRODUCTS, SERVICES_AND_BRO_SERVICES
}
