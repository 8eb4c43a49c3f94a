/*
 * Declares the view holder for one dashboard article image. It fixes the image aspect ratio, keeps
 * the click callback and exposes view type 0 for the adapter.
 */
package app.presentation.views

import android.view.ViewGroup
import app.dashboard.DashboardArticle
import app.dashboard.image.DashboardImageViewHolder
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper

class DashboardArticleViewHolder(
    parent: ViewGroup,
    screenSizeHelper: ScreenSizeHelper,
    val onArticleClickListener: (DashboardArticle, Int) -> Unit
) : DashboardImageViewHolder<DashboardArticle>(parent, screenSizeHelper) {

    override val imageAspectRatio get() = 2.309859f

    companion object {
        const val viewType = 0
    }
}
