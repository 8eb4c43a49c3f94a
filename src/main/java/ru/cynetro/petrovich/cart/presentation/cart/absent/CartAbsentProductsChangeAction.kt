/*
 * The two choices the absent-products dialogs send back; their names travel as strings.
 */
package ru.cynetro.petrovich.cart.presentation.cart.absent

enum class CartAbsentProductsChangeAction {
    UNSELECT,
    DELETE
}
