/*
 * Lists the card status levels that LoyaltyCardDetail parcels by constant name.
 */
package ru.cynetro.petrovich.loyalty.data.model

enum class LoyaltyCardStatus {
    SPEC,
    MASTER,
    PROFI,
    EKSPERT,
    SUPER_EKSPERT
    ;
}
