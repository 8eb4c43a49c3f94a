/*
 * Enumerates four estimate item kinds, each paired with a fixed string value.
 */
package ru.cynetro.petrovich.estimatescore.data.model

enum class RequestedEstimateItemType(val value: String) {
    PRODUCT("product"),
    SERVICE("service"),
    BRO_PRODUCT("bro-product"),
    BRO_SERVICE("bro-service");
}
