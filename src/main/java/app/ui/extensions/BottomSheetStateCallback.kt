/*
 * Bottom sheet callback that hides the keyboard through the sheet's frame layout as soon as the
 * user starts dragging the sheet; slide offsets are ignored.
 */
package app.ui.extensions

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard

class BottomSheetStateCallback(
    private val frameLayout: FrameLayout
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(view: View, slideOffset: Float) = Unit

    override fun onStateChanged(view: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            frameLayout.hideKeyboard()
        }
    }
}
