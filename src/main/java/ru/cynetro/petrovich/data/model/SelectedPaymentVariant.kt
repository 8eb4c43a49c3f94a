/*
 * Two payment variants as an enum, with ordinals in declaration order.
 */
package ru.cynetro.petrovich.data.model

enum class SelectedPaymentVariant {
    BY_CARD, BY_SBERPAY
}
