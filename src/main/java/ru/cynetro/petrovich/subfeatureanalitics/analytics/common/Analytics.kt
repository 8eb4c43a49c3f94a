package ru.cynetro.petrovich.subfeatureanalitics.analytics.common

/**
 * Analytics back-end contract; all three methods default to no-ops, overridden selectively.
 */
interface Analytics {
    fun init() = Unit
    fun trackEvent(event: BaseAnalyticsEvent) = Unit
    fun updateAfServerUninstallToken(refreshedToken: String) = Unit
}
