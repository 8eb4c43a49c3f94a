package cart.viewpager

import ru.cynetro.petrovich.R

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

class DrawableDividerDecoration(
    private val context: Context
): DividerItemDecoration(context, VERTICAL) {

    init {
        // The divider always comes from small_divider. Construction fails instead of keeping a
        // null divider when the resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(context, R.drawable.small_divider) ?: throw IllegalArgumentException("Drawable cannot be null.")
        setDrawable(drawable)
    }

    /**
     * Every item gets paddingSmall on its right and bottom only; left and top are not set here.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = context.resources.getDimensionPixelSize(R.dimen.paddingSmall)
        outRect.bottom = context.resources.getDimensionPixelSize(R.dimen.paddingSmall)
    }
}
