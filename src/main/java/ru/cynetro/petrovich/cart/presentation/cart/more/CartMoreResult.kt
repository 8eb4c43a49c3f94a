/*
 * Lists the actions the cart more sheet can report to its caller.
 */
package ru.cynetro.petrovich.cart.presentation.cart.more

enum class CartMoreResult {
    SHARE,
    CREATE_ESTIMATE,
    GENERATE_BARCODE,
    CLEAR_CART
}
