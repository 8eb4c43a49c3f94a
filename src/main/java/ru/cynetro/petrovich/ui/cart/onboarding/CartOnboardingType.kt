package ru.cynetro.petrovich.ui.cart.onboarding

import ru.cynetro.petrovich.R

/** The cart's onboarding pages: the cart's groups, and the bonus card. */
enum class CartOnboardingType(val titleRes: Int, val textRes: Int) {
    GROUPS(R.string.cart_onboarding_groups_title, R.string.cart_onboarding_groups_text),
    BONUS_CARD(R.string.cart_onboarding_bonus_card_title, R.string.cart_onboarding_bonus_card_text)
}
