/*
 * Shows a list of DashboardArticle items, diffed by the callback the factory creates, with one
 * DashboardArticleViewHolder per row; each bind draws the item's image and sets a row click that
 * reports the article and its current position.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.image.article

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.DashboardArticle
import app.diffutil.DiffUtilItemCallbackFactory
import app.presentation.views.DashboardArticleViewHolder
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper

class DashboardArticleAdapter(diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory, private val screenSizeHelper: ScreenSizeHelper) :
    ListAdapter<DashboardArticle, RecyclerView.ViewHolder>(diffUtilItemCallbackFactory.create()) {

    /**
     * Read in onCreateViewHolder as each holder is made, so holders created before a reassignment
     * get the earlier value.
     */
    var onArticleClickListener: (DashboardArticle, Int) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = DashboardArticleViewHolder(parent, screenSizeHelper, onArticleClickListener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates DashboardArticleViewHolder holders.
        val viewHolder = holder as DashboardArticleViewHolder
        val item = getItem(position)
        viewHolder.bindImage(item)
        // The position is read at click time, not bind time, so it follows later list moves; the
        // item is the one captured at bind.
        viewHolder.binding.root.setOnClickListener { viewHolder.onArticleClickListener(item, viewHolder.bindingAdapterPosition) }
    }
}
