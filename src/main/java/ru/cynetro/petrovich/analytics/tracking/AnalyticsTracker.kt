package ru.cynetro.petrovich.analytics.tracking

/** What the old screens and their rows hand their cart and unit events to (the screen, which passes them on). */
interface AnalyticsTracker {
    fun trackEvent(event: CartEvent)
}
