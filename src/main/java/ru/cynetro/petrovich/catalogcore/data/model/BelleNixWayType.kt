/*
 * Lists the way types that BelleNixWay parcels by constant name.
 */
package ru.cynetro.petrovich.catalogcore.data.model

enum class BelleNixWayType {

    ONLY_SELF_DELIVERY,

    IN_STOCK,

    IN_STOCK_AT_CENTRAL_WAREHOUSE
}
