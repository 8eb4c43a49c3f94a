/*
 * Enumerates five campaign kinds; declaration order fixes each constant's ordinal.
 */
package ru.cynetro.petrovich.commoncore.data.model

enum class ActionCampaignType {
    POINTS,
    DISCOUNT,
    PRICE,
    AB,
    GIFT
}
