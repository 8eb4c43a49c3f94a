/*
 * Selects which of two barcode kinds, CLUB or UB, is meant.
 */
package ru.cynetro.petrovich.loyalty.data.model

enum class LoyaltyBarcodeType {
    CLUB, UB
}
