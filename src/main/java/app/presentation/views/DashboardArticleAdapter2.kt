package app.presentation.views

import androidx.recyclerview.widget.RecyclerView
import app.dashboard.DashboardArticle
import app.dashboard.image.DashboardImageViewHolder
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper

class DashboardArticleViewHolder(
    parent: RecyclerView,
    screenSizeHelper: ScreenSizeHelper,
    val onArticleClickListener: (DashboardArticle, Int) -> Unit
) : DashboardImageViewHolder<DashboardArticle>(parent, screenSizeHelper) {

    /**
     * 2.309859 is about 164/71.
     */
    override fun getImageAspectRatio() = 2.309859f

    companion object {
        /**
         * Identifies this holder's view type within its adapter.
         */
        const val viewType = 0
    }
}
