/*
 * Says which screen opened city selection, and this changes click handling.
 */
package ru.cynetro.petrovich.eltatra.presentation.city.base

enum class SelectCityMode {
    FROM_ONBOARDING,
    FROM_PROFILE
}
