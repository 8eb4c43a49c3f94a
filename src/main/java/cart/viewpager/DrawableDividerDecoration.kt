package cart.viewpager

import ru.cynetro.petrovich.R

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DrawableDividerDecoration(
    private val context: Context
): w3.b_2() {

    init {
        // The drawable read here is replaced at the end of init, so the divider always comes from
        // small_divider.
        val array = context.obtainStyledAttributes(w3.b_2.c)
        a = array.getDrawable(0)
        array.recycle()
        b = 3
        // Construction fails instead of keeping a null divider when the resource cannot be loaded.
        val drawable = f0.a_2.getDrawable(context, R.drawable.small_divider) ?: throw IllegalArgumentException("Drawable cannot be null.")
        a = drawable
    }

    /**
     * Every item gets paddingSmall on its right and bottom only; left and top are not set here.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = context.resources.getDimensionPixelSize(R.dimen.paddingSmall)
        outRect.bottom = context.resources.getDimensionPixelSize(R.dimen.paddingSmall)
    }
}
