/*
 * These are the limit kinds for SpecialForYou, and its parcel stores them by constant name.
 */
package ru.cynetro.petrovich.main.data.model.dashboard.special

enum class SpecialForYouAccountedLimitType {

    AMOUNT,
    RUB
}
