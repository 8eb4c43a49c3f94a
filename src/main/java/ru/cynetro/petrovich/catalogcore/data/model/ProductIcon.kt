/*
 * Six fixed icon kinds for a product, with no behavior attached.
 */
package ru.cynetro.petrovich.catalogcore.data.model

enum class ProductIcon {
    AVAILABLE,
    AWAIT,
    EXPECT,
    WARNING,
    UNAVAILABLE,
    SELF_DELIVERY
}
