/*
 * Cart test groups, where CONTROL is the fallback for unmatched values.
 */
package ru.cynetro.petrovich.data.remoteconfig.abtest.cart

enum class CartTestGroups {
    EXP_1, EXP_2, CONTROL
}
