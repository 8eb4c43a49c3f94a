/*
 * Sets up the scroll view's bottom sheet behaviour: it adds the fragment's sheet callback, then
 * sets the collapsed height and the cap on the expanded height.
 */
package app.delivery.ui2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.calculator.presentation.delivery.CalculatorDeliveryFragment

class PeekHeightRunnable(
    val fragment: CalculatorDeliveryFragment
) : Runnable {
    override fun run() = with(fragment.binding) {
        // Peek height is the sum of the collapsed sheet's dimension resources
        val peekHeight =
            fragment.resources.getDimensionPixelOffset(R.dimen.calculator_peek_address_height) +
                fragment.resources.getDimensionPixelOffset(R.dimen.calculator_peek_tabs_height) +
                fragment.resources.getDimensionPixelOffset(R.dimen.calculator_peek_vehicles_height) +
                fragment.resources.getDimensionPixelOffset(R.dimen.calculator_peek_price_row_height) +
                fragment.resources.getDimensionPixelOffset(R.dimen.calculator_peek_header_height) +
                fragment.resources.getDimensionPixelOffset(R.dimen.calculator_peek_handle_height) +
                fragment.resources.getDimensionPixelOffset(R.dimen.catalog_list_bottom_padding) +
                fragment.resources.getDimensionPixelOffset(R.dimen.catalog_list_bottom_padding)
        // from() throws unless scrollView's layout params carry a BottomSheetBehavior.
        val bottomSheetBehavior = BottomSheetBehavior.from(scrollView)
        bottomSheetBehavior.addBottomSheetCallback(fragment.bottomSheetCallback)
        // The collapsed height is the pixel sum computed above.
        bottomSheetBehavior.peekHeight = peekHeight
        // Measured height is 0 until the coordinator has been measured, so running this before
        // measure caps the sheet at zero.
        bottomSheetBehavior.maxHeight = coordinatorLayout.measuredHeight
    }
}
