/*
 * Creates a content-sized popup showing a description and stores that description as the layout's
 * tag, so isTaggedWith can later tell whether a given popup shows the same text.
 */
package app.catalog.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import ui.binding.ConstraintSingleTextBinding

class TaggedPopupWindows {
    companion object {
        fun createTaggedPopup(view: View, description: String): PopupWindow {
            val binding = ConstraintSingleTextBinding.inflate(LayoutInflater.from(view.context))
            binding.layout.tag = description
            binding.text.text = description
            return PopupWindow(binding.layout, WRAP_CONTENT, WRAP_CONTENT).apply {
                // With a background drawable set, touches outside the popup dismiss it.
                isOutsideTouchable = true
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        /**
         * A null window or content view yields false.
         */
        fun isTaggedWith(window: PopupWindow?, description: String): Boolean = window?.contentView?.tag == description
    }
}
