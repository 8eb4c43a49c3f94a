/*
 * Declares the four availability states a product can be in.
 */
package ru.cynetro.petrovich.catalogcore.data.model

enum class ProductAvailability {
    AVAILABLE,
    NOT_AVAILABLE,
    NOT_IN_STOCK,
    INFINITE_SHELF
}
