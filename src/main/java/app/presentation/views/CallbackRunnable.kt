/*
 * Holds one deferred action as a kind code plus two untyped objects. When run, it casts them to
 * the types that kind expects and performs the action. Kinds 0 to 3 restore a dashboard article
 * list's scroll, pass an offset to the map fragment's bottom sheet behaviour, set or clear an
 * SMS-code key listener, and hand a callback and list to a history-storage member. Every other
 * kind goes to the request-loop call.
 */
package app.presentation.views

import android.graphics.Rect
import app.binding3.SubdivisionBinding
import app.smscode.SmsCodeKeyListener
import ru.cynetro.petrovich.main.databinding.ItemRecyclerViewBinding
import ru.cynetro.petrovich.service.presentation.services.subdivisions.map.SubdivisionsMapFragment
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import ru.cynetro.petrovich.verification.presentation.views.TextFieldSingleDigitEditText
import ru.webim.android.sdk.MessageTracker
import ru.webim.android.sdk.impl.SQLiteHistoryStorage
import ru.webim.android.sdk.impl.backend.AbstractRequestLoop
import ru.webim.android.sdk.impl.backend.ActionRequestLoop

// Runs one of several posted actions; kind selects the action applied to target and argument.
class CallbackRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any
) : Runnable {
    override fun run() {
        // Both casts are unchecked. If a kind is paired with objects of the wrong types, run
        // throws ClassCastException.
        when (kind) {
            0 -> (target as DashboardArticleListViewHolder).let {
                it.scrollStateHolder.restoreState(
                    (argument as ItemRecyclerViewBinding).root,
                    it
                )
            }
            1 -> (target as SubdivisionsMapFragment).let {
                // The offset is the address view's bottom edge in the scroll view's coordinates
                // plus a dimension resource. For example, a bottom at 400 px plus a 24 px
                // dimension gives 424.
                it.subdivisionBottomSheetBehavior.I(
                    (argument as SubdivisionBinding).let { b ->
                        Rect().also { r ->
                            b.addressView.getDrawingRect(r)
                            // This converts the rect from the address view's own coordinates into
                            // the scroll view's, which requires addressView to be a descendant of
                            // scrollView.
                            b.scrollView.offsetDescendantRectToMyCoords(
                                b.addressView,
                                r
                            )
                        }.bottom + it.resources.getDimensionPixelSize(2131165920)
                    }
                )
            }
            2 -> {
                val text = target as TextFieldSingleDigitEditText
                val view = argument as InputSmsCodeView
                // The key listener is attached only to a focused, empty digit field. Any other
                // state clears it.
                if (text.hasFocus() && text.text.isNullOrEmpty()) {
                    text.setOnKeyListener(SmsCodeKeyListener(view, text))
                } else {
                    text.setOnKeyListener(null)
                }
            }
            3 -> SQLiteHistoryStorage.b(
                target as MessageTracker.GetMessagesCallback,
                argument as List<*>
            )
            else -> ActionRequestLoop.c(
                target as ActionRequestLoop,
                argument as AbstractRequestLoop.AbortByWebimErrorException
            )
        }
    }
}
