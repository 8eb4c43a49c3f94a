/*
 * Configures a bottom sheet dialog when it is shown. The sheet opens fully expanded, skips the
 * collapsed state and can be hidden. Taps on the area outside the sheet close the soft keyboard. A
 * BottomSheetStateCallback registered on the same behavior closes the keyboard when the sheet is
 * dragged.
 */
package app.ui.extensions

import android.content.DialogInterface
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // The cast throws ClassCastException if this listener is attached to any dialog other than
        // a BottomSheetDialog.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val sheetInternal: FrameLayout? =
            bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        // If the dialog has no design_bottom_sheet view, nothing is configured and no callback is
        // added.
        sheetInternal?.let {
            val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(sheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isHideable = true
            val dialogWindow: Window? = bottomSheetDialog.window
            val outsideBtn: View? =
                dialogWindow?.decorView?.findViewById(com.google.android.material.R.id.touch_outside)
            // A click on the touch_outside view hides the keyboard from the sheet's view.
            outsideBtn?.setOnClickListener {
                sheetInternal.hideKeyboard()
            }
            behavior.addBottomSheetCallback(BottomSheetStateCallback(sheetInternal))
        }
    }
}
