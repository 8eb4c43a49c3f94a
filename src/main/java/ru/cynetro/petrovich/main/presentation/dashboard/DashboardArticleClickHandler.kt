/*
 * Handles a tap on a dashboard article by tracking it as a banner click at its mapped position and
 * opening the article URL through the view model.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import app.dashboard.DashboardArticle

internal class DashboardArticleClickHandler(private val fragment: DashboardFragment) : (DashboardArticle, Int) -> Unit {
    override fun invoke(article: DashboardArticle, position: Int) {
        fragment.run {
            trackBannerClick(getBannerPosition(position), "${article.id}")
            getDashboardViewModel().apply { openUrl(article.url) }
        }
    }
}
