package ru.cynetro.petrovich.analytics.constants

/** The user properties the analytics services keep for the signed-in user. */
enum class AnalyticsPropertyName(val value: String) {
    PROPERTY_USER_ID("user_id"),
    PROPERTY_PETROVICH_USER_ID("petrovich_user_id"),
    PROPERTY_CARD_NUMBER("card_number")
}
