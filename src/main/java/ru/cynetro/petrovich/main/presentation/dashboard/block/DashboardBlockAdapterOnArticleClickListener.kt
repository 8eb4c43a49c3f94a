/*
 * A no-op callback for article clicks that ignores both the article and the index.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

import app.dashboard.DashboardArticle

object DashboardBlockAdapterOnArticleClickListener: (DashboardArticle, Int) -> Unit {
    override fun invoke(article: DashboardArticle, index: Int) {
    }

}
