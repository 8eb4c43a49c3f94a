/*
 * Declares three fixed banner kinds: section, promo and URL.
 */
package ru.cynetro.petrovich.main.data.model.dashboard

enum class DashboardBannerType {
    SECTION,
    PROMO,
    URL
}
