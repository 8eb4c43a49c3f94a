/*
 * Enumerates loyalty types; LoyaltyDetail stores them in parcels by constant name.
 */
package ru.cynetro.petrovich.loyalty.data.model

enum class LoyaltyType {
    UB,
    CLUB,
    NEED_CHOOSE,
    PROCESSING,
    ADD_TO_PROFILE,
    ;
}
