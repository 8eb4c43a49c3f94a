/*
 * Extensions that decorate a RecyclerView. Each add call appends a new decoration without removing
 * earlier ones, so repeated calls stack, and removeAllItemDecorations clears them. The file also
 * adds a horizontal-scroll callback and a switch for change animations.
 */
package app.ui.extensions

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.RecyclerView
import cart.viewpager.DrawableDividerDecoration
import cart.viewpager.LineItemDecoration
import cart.viewpager.PositionDividerDecoration
import cart.viewpager.SpacingItemDecoration
import cart.viewpager.ViewTypeDividerDecoration
import ru.cynetro.petrovich.commonui.R

fun RecyclerView.addDefaultDivider() {
    addItemDecoration(DrawableDividerDecoration(context))
}

/**
 * The dimen is converted to whole pixels once, when the decoration is created. defaults is the
 * callers' mask of the edge spacings left at their default (30: all four, off).
 */
fun RecyclerView.addSpacing(@DimenRes dimen: Int = R.dimen.spacing_default, defaults: Int = 30) {
    addItemDecoration(
        SpacingItemDecoration(
            spacingPx = context.resources.getDimensionPixelSize(dimen),
            enableTopSpacing = false,
            enableBottomSpacing = false,
            enableStartSpacing = false,
            enableEndSpacing = false
        )
    )
}

fun RecyclerView.addOnScrollIdleAction(action: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Runs on every onScrolled callback that has a horizontal delta, so it can fire
            // several times per scroll, and vertical-only scrolling never triggers it. The
            // listener is anonymous, so it can only be removed by clearing all scroll listeners.
            if (dx != 0) {
                action.invoke()
            }
        }
    })
}

fun RecyclerView.addViewTypeDivider(viewTypes: List<Int>) {
    addItemDecoration(LineItemDecoration(context, viewTypes))
}

fun RecyclerView.addDrawableDivider(
    @DrawableRes drawableRes: Int = R.drawable.line_1x_ffdde1e4,
    dividerLeftPadding: Int = 1,
    viewTypes: List<Int> = emptyList()
) {
    // If the drawable resource cannot be loaded, no divider is added and nothing signals it.
    getDrawable(context, drawableRes)?.let { drawable ->
        addItemDecoration(
            ViewTypeDividerDecoration(
                drawable,
                false,
                dividerLeftPadding,
                viewTypes
            )
        )
    }
}

fun RecyclerView.addDrawableSpacing(
    @DrawableRes drawableRes: Int = R.drawable.line_1x_ffdde1e4,
    dividerLeftPadding: Int = 1
) {
    getDrawable(context, drawableRes)?.let { drawable ->
        addItemDecoration(
            PositionDividerDecoration(
                0,
                dividerLeftPadding,
                drawable,
                false
            )
        )
    }
}

/**
 * spacing dp between the items of a list laid out in orientation, and before the first one when
 * includeStart is set.
 */
fun RecyclerView.addDrawableSpacing(spacing: Int, includeStart: Boolean, orientation: Int) {
    // Converts dp to px and truncates: 3 dp at density 2.75 gives 8.25, stored as 8.
    val spacingPx = (spacing * resources.displayMetrics.density).toInt()
    val horizontal = orientation == RecyclerView.HORIZONTAL
    // includeStart becomes top spacing for vertical lists and start spacing for horizontal ones.
    // Any orientation other than HORIZONTAL counts as vertical, and bottom and end spacing stay
    // off.
    addItemDecoration(SpacingItemDecoration(spacingPx, includeStart && !horizontal, false, includeStart && horizontal, false))
}

fun RecyclerView.removeAllItemDecorations() {
    // Goes from the last index down, since removing a decoration shifts the indices of later ones;
    // with three, it removes 2, then 1, then 0.
    for (i in itemDecorationCount - 1 downTo 0) {
        val decoration = getItemDecorationAt(i)
        removeItemDecoration(decoration)
    }
}

/**
 * Only a SimpleItemAnimator has this flag; a null or other animator is left as it is.
 */
fun RecyclerView.disableItemAnimations() {
    (itemAnimator as? SimpleItemAnimator)?.let { animator ->
        animator.supportsChangeAnimations = false
    }
}
