/*
 * Base holder for dashboard blocks that show a single image. At construction it sizes the root
 * view to the screen width minus the content margin on both sides. The height comes from the
 * subclass's aspect ratio. bindImage then loads the item's URL into that root view, with a
 * dashboard placeholder.
 */
package app.dashboard.image

import androidx.core.view.updateLayoutParams
import android.view.ViewGroup
import app.dashboard.HasImageUrl
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.main.R
import ru.cynetro.petrovich.main.presentation.dashboard.block.image.BaseDashboardImageBindingFactory

abstract class DashboardImageViewHolder<T : HasImageUrl>(
    parent: ViewGroup,
    screenSizeHelper: ScreenSizeHelper
) : BaseViewHolder<T>(parent.inflate(R.layout.item_dashboard_only_image)) {

    val binding by viewBinding(BaseDashboardImageBindingFactory())

    init {
        val outerPaddings = binding.root.context.resources.getDimensionPixelOffset(R.dimen.content_margin) * 2
        val imageWidth = screenSizeHelper.screenRectPx.width() - outerPaddings
        // Float division is followed by truncation: a 1000 px width with a ratio of 2.5 gives a
        // height of 400 px.
        val imageHeight = (imageWidth / imageAspectRatio).toInt()
        binding.root.updateLayoutParams {
            width = imageWidth
            height = imageHeight
        }
    }

    abstract val imageAspectRatio: Float

    fun bindImage(item: T) {
        binding.root.load(item.imageUrl, placeholderRes = R.drawable.placholder_dashboard)
    }

}
