/*
 * Declares the five checkout types a product can have.
 */
package ru.cynetro.petrovich.catalogcore.data.model

enum class ProductCheckoutType {
    REGULAR,
    CALCULATE,
    DISABLED,
    WAIT_SUPPLY,
    DIGITAL
}
