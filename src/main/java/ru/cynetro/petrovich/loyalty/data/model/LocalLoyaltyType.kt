/*
 * Six local loyalty states; declaration order fixes each constant's ordinal.
 */
package ru.cynetro.petrovich.loyalty.data.model

enum class LocalLoyaltyType {
    NO_CARD, UB, CLUB, NEED_CHOOSE, PROCESSING, ADD_TO_PROFILE
}
