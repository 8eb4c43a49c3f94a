/*
 * Keeps a location button just above a NestedScrollView sibling. Whenever the scroll view moves,
 * the coordinator calls onDependentViewChanged. It shows the button if it sits at or below a top
 * limit, then moves it so its bottom is one bottom margin above the scroll view.
 */
package ru.cynetro.petrovich.calculator.presentation.delivery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import ru.cynetro.petrovich.commonmvvm.presentation.views.LocationStatefulButton
import ru.cynetro.petrovich.commonui.extensions.show

class CalculatorDeliveryFABBehavior(
    context: Context,
    attrs: AttributeSet?
) : CoordinatorLayout.Behavior<LocationStatefulButton>(context, attrs) {
    // Top offset dimension resource
    val topOffset: Int = context.resources.getDimensionPixelOffset(2131165913)
    override fun layoutDependsOn(parent: CoordinatorLayout, child: LocationStatefulButton, dependency: View): Boolean {
        return dependency is NestedScrollView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: LocationStatefulButton, dependency: View): Boolean {
        val fab = child
        val fabY = fab.y
        val coordinatorLayoutY = parent.y
        val fabLayoutParams = fab.layoutParams as? ViewGroup.MarginLayoutParams
        // The limit is the coordinator's y plus the top margin plus topOffset. With 0, 16 and 40
        // the limit is 56, so a button at y 30 is left as it is and one at y 100 is shown if
        // hidden.
        if (fabY < coordinatorLayoutY + (fabLayoutParams?.topMargin
                ?: 0) + topOffset
        ) {
            // Above the limit the button keeps its current visibility
            fab.visibility
        } else if (fab.visibility != View.VISIBLE) fab.show()

        if (dependency is NestedScrollView) {
            // With the scroll view at y 800 and a 120 px button, newY is 680. A 16 px bottom
            // margin then puts the button at 664.
            val newY = dependency.y - fab.height
            fab.y = newY - ((fab.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            // Returning true tells the coordinator that the child's position changed.
            return true
        }
        return false
    }
}
