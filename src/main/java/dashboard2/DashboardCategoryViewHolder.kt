/*
 * Category tile holder for a dashboard list: it inflates the tile layout and, once per holder,
 * sizes it from the screen width, so every tile gets the same fixed size.
 */
package dashboard2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper
import ru.cynetro.petrovich.main.R
import ru.cynetro.petrovich.main.databinding.ItemDashboardCategoryBinding

class DashboardCategoryViewHolder(
    parent: ViewGroup,
    screenSizeHelper: ScreenSizeHelper,
    val onCategoryClickListener: (categoryId: Long) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_dashboard_category)) {

    val binding by ViewBindingProperty { holder: RecyclerView.ViewHolder ->
        ItemDashboardCategoryBinding.bind(holder.itemView)
    }

    init {
        // Item takes 40% of the screen width with a 1.5 aspect ratio
        with(itemView) {
            // For a screen 1080 px wide this gives a width of 432 px and a height of 288 px, each
            // truncated toward zero.
            val width = (screenSizeHelper.screenRectPx.width() * 0.4).toInt()
            val height = (width / 1.5).toInt()
            // Reuses the params object already on the inflated view and overwrites only its width
            // and height.
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                this.width = width
                this.height = height
            }
        }
    }

}
