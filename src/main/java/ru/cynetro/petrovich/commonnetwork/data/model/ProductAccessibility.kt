/*
 * Lists the four availability states a product can carry, with no behavior attached to them.
 */
package ru.cynetro.petrovich.commonnetwork.data.model

enum class ProductAccessibility {
    ABSENT,
    NOW,
    LATER,
    ONLY_SELF_DELIVERY
}
