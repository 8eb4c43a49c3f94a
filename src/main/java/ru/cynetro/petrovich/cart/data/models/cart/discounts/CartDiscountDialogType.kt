/*
 * Four constants that tell cart discount dialog variants apart; they carry no data or behaviour.
 */
package ru.cynetro.petrovich.cart.data.models.cart.discounts

enum class CartDiscountDialogType {
    DISCOUNTS_FIZ, DISCOUNTS_UR, POINTS, BONUSES
}
