package app.delivery.ui2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.cynetro.petrovich.calculator.presentation.delivery.CalculatorDeliveryFragment

class PeekHeightRunnable(
    val fragment: CalculatorDeliveryFragment
) : Runnable {
    override fun run() = with(fragment.binding) {
        // Peek height is the sum of the collapsed sheet's dimension resources
        val peekHeight =
            fragment.resources.getDimensionPixelOffset(2131165446) +
                fragment.resources.getDimensionPixelOffset(2131165897) +
                fragment.resources.getDimensionPixelOffset(2131166285) +
                fragment.resources.getDimensionPixelOffset(2131166253) +
                fragment.resources.getDimensionPixelOffset(2131166188) +
                fragment.resources.getDimensionPixelOffset(2131165369) +
                fragment.resources.getDimensionPixelOffset(2131166189) +
                fragment.resources.getDimensionPixelOffset(2131166189)
        // This throws unless the view is a CoordinatorLayout child with a BottomSheetBehavior.
        val bottomSheetBehavior = BottomSheetBehavior.from(scrollView)
        bottomSheetBehavior.addBottomSheetCallback(fragment.bottomSheetCallback)
        bottomSheetBehavior.peekHeight = peekHeight
        // This reads a measured height, so it must run after layout; before measurement it is 0.
        bottomSheetBehavior.maxHeight = coordinatorLayout.measuredHeight
    }
}
