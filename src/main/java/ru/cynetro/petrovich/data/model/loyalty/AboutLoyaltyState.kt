/*
 * Two states, CHOOSE and WEB_VIEW, carrying no data or behaviour.
 */
package ru.cynetro.petrovich.data.model.loyalty

enum class AboutLoyaltyState {
    CHOOSE, WEB_VIEW;
}
