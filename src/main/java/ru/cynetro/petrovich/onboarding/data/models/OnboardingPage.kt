/*
 * Lists the onboarding steps in a fixed order, and ties each step to the analytics screen name it
 * is reported under.
 */
package ru.cynetro.petrovich.onboarding.data.models

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

enum class OnboardingPage(val screenName:FbAmAnalyticScreenName) {
    START(screenName = FbAmAnalyticScreenName.ONBOARDING_START),
    CITY(screenName = FbAmAnalyticScreenName.ONBOARDING_CITY),
    AUTH(screenName = FbAmAnalyticScreenName.ONBOARDING_AUTH)
}
