/*
 * Lists dashboard category cards, diffing them with a callback from the injected factory. Each
 * card's colour, image and title are filled in from its category in onBindViewHolder.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.categories

import app.dashboard.DashboardCategory
import app.diffutil.DiffUtilItemCallbackFactory
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import android.view.ViewGroup
import dashboard2.DashboardCategoryViewHolder
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.main.R

class DashboardCategoryAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val screenSizeHelper: ScreenSizeHelper,
) :
    ListAdapter<DashboardCategory, DashboardCategoryViewHolder>(
        diffUtilItemCallbackFactory.create()
    ) {

    /**
     * Starts as a handler that ignores clicks. Its current value is handed to each holder when
     * that holder is created.
     */
    var onCategoryClickListener: (Long) -> Unit = NoOpCategoryClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DashboardCategoryViewHolder(parent, screenSizeHelper, onCategoryClickListener)

    override fun onBindViewHolder(holder: DashboardCategoryViewHolder, position: Int) {
        getItem(position).let { category ->
            with(holder.binding) {
                root.setCardBackgroundColor(category.backgroundColor)
                // Clicks go through the holder's own listener rather than this adapter's field,
                // and pass the category id.
                root.setOnClickListener { holder.onCategoryClickListener(category.id) }
                imageView.load(category.imageUrl, R.drawable.ic_project_logo_white)
                title.text = category.title
                // A blank title hides the text view instead of showing an empty label.
                title.isVisible = category.title.isNotBlank()
            }
        }
    }
}
