/*
 * Pairs each loyalty program type with the lowercase string held in value.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.profile

enum class AnalyticLoyaltyType(val value: String) {
    BRAVE_UNION("brave_union"),
    FRIENDS_CLUB("friends_club");
}
