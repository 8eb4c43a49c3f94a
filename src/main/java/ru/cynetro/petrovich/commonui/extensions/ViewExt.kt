/*
 * Extension functions for views that cover window insets, keyboard show, hide and detection,
 * sizing, margins, visibility and click handling. The three fit helpers go through
 * applyInsetsPadding, which stores the view's padding once and adds the system bar or keyboard
 * insets to that stored value on every insets pass. Each fit helper then hands its children a new
 * insets object that holds only the system bar sides it did not use itself. The click helpers
 * either throttle clicks or expose them as a conflated Flow.
 */
package ru.cynetro.petrovich.commonui.extensions

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import app.ui.extensions.CheckedChangeListener
import app.ui.extensions.ClickDispatcher
import app.ui.extensions.RequestInsetsOnAttachListener
import app.ui.extensions.TextChangedWatcher
import app.ui.extensions.TouchAreaRunnable
import app.numeric.intOrDefault
import ru.cynetro.petrovich.commonui.R
import app.widgets.ThrottledClickListener

fun TextInputEditText.onTextChanged(onChanged: (String) -> Unit) {
    addTextChangedListener(TextChangedWatcher(onChanged))
}

/**
 * The flow is cold, so the listener is set only once collection starts. awaitClose clears it when
 * the collector is cancelled. conflate keeps only the latest pending click while the collector is
 * busy.
 */
fun ImageView.clicks() = callbackFlow<Unit> {
    setOnClickListener(ClickDispatcher(this, 0))
    awaitClose { setOnClickListener(null) }
}.conflate()

private val View.padding: Rect
    get() = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)

/**
 * Install an [OnApplyWindowInsetsListener] for specific view. Generating insets and padding pair to view.
 *
 * @param block The given lambda function that will be transmit to OnApplyWindowInsetsListener for actual processing.
 *
 * @see [requestApplyInsets]
 */
fun View.applyInsetsPadding(block: (view: View, insets: WindowInsetsCompat, paddings: Rect) -> WindowInsetsCompat) {
    // Padding is read once here, not inside the listener, so repeated insets passes always add to
    // the original padding. For example, a top padding of 16 plus a 24 inset gives 40 on every
    // pass, not 64 and then 88.
    val paddings = padding
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets -> block(view, insets, paddings) }
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        // We need to request insets when attached to window
        addOnAttachStateChangeListener(RequestInsetsOnAttachListener())
    }
}

/**
 * Top and bottom are padded by the larger keyboard-or-bar inset, so while the keyboard is open the
 * bottom padding covers it. Children then get only left and right system bar insets. Top, bottom
 * and keyboard insets are not passed on.
 */
fun View.fitKeyboardInsetsWithPadding() = applyInsetsPadding { view, insets, paddings ->
    val systemBarsAndKeyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars())
    view.updatePadding(
            top = paddings.top + systemBarsAndKeyboardInsets.top,
            bottom = paddings.bottom + systemBarsAndKeyboardInsets.bottom
    )
    WindowInsetsCompat.Builder()
            .setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(
                            /* left = */ systemBarsAndKeyboardInsets.left,
                            /* top = */ 0,
                            /* right = */ systemBarsAndKeyboardInsets.right,
                            /* bottom = */ 0
                    )
            )
            .build()
}

/**
 * Only the top is padded. The bottom system bar inset, together with left and right, is passed to
 * children so that one of them can handle it.
 */
fun ViewGroup.fitTopInsetsWithPadding() = applyInsetsPadding { view, insets, paddings ->
    val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    view.updatePadding(
            top = paddings.top + systemBarsInsets.top
    )
    WindowInsetsCompat.Builder()
            .setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(
                            /* left = */ systemBarsInsets.left,
                            /* top = */ 0,
                            /* right = */ systemBarsInsets.right,
                            /* bottom = */ systemBarsInsets.bottom
                    )
            )
            .build()
}

/**
 * Pads both top and bottom and passes only the left and right system bar insets on.
 */
fun ViewGroup.fitVerticalInsetsWithPadding() = applyInsetsPadding { view, insets, paddings ->
    val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    view.updatePadding(
            top = paddings.top + systemBarsInsets.top,
            bottom = paddings.bottom + systemBarsInsets.bottom
    )
    WindowInsetsCompat.Builder()
            .setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(
                            /* left = */ systemBarsInsets.left,
                            /* top = */ 0,
                            /* right = */ systemBarsInsets.right,
                            /* bottom = */ 0
                    )
            )
            .build()
}

/**
 * For a null receiver the location array stays zero-filled, so the result is 0.
 */
fun View?.getScreenY(): Int {
    val location = IntArray(2)
    this?.getLocationOnScreen(location)
    return Point(location[0], location[1]).y
}

/**
 * Uses measuredHeight, so the view must have been measured for the result to be its bottom edge.
 */
fun View?.getBottomOnScreen(): Int {
    return getScreenY() + intOrDefault(0, this?.measuredHeight)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun TextView.alignWithParent() {
    // The cast throws if the view has no parent. The runnable is posted so that it runs after the
    // current layout pass.
    val parent = parent as View
    val paddingInPx = parent.context.resources.getDimensionPixelSize(R.dimen.touch_area_filler)
    post(TouchAreaRunnable(this, parent, paddingInPx))
}

fun ViewGroup.isKeyboardVisible(): Boolean {
    val heightDiff = Rect().also { getWindowVisibleDisplayFrame(it) }.let { rect ->
        rootView.height - rect.bottom
    }
    // The keyboard counts as shown when the hidden part of the window is more than 15% of the root
    // height. With a root of 2000 and a visible bottom at 1200, the difference of 800 is above
    // 300, so the result is true.
    return heightDiff > rootView.height * 0.15
}

fun View.hide() {
    isVisible = false
}

fun View.show() {
    isVisible = true
}

fun View.setVisible(isVisible: Boolean) {
    // Unlike hide, which sets GONE, false here sets INVISIBLE, so the view keeps its space in the
    // layout.
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

fun View.onNextGlobalLayout(action: () -> Unit) {
    viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before calling action, so action runs once even if it
            // triggers another layout.
            viewTreeObserver?.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}

fun View.setHeight(height: Int) {
    // The check uses the laid-out height, not the layout params. Assigning layoutParams back makes
    // the view pick up the change.
    if (this.height != height) {
        val params = layoutParams
        params.height = height
        layoutParams = params
        requestLayout()
    }
}

fun CompoundButton.onCheckedChanged(action: (Boolean) -> Unit) {
    setOnCheckedChangeListener(CheckedChangeListener(action))
}

fun View.setThrottledClickListener(timeout: Long = 600L, block: ((View) -> Unit)?) {
    // A null block clears the click listener.
    setOnClickListener(block?.let { ThrottledClickListener(timeout, it) })
}

/** Clicks that follow an accepted one within the default interval are dropped. */
fun View.setClickListener(block: (View) -> Unit) = setThrottledClickListener(block = block)

fun View.setHorizontalPadding(padding: Int) {
    setPadding(padding, paddingTop, padding, paddingBottom)
}

fun View.setVerticalPadding(padding: Int) {
    setPadding(paddingLeft, padding, paddingRight, padding)
}

fun View.setWidth(width: Int) {
    if (this.width != width) {
        val params = layoutParams
        params.width = width
        layoutParams = params
        requestLayout()
    }
}

fun TextInputEditText.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(this, 0)
}

@Suppress("NestedBlockDepth")
fun View.setMargins(left: Int? = null, top: Int? = null, bottom: Int? = null, start: Int? = null, end: Int? = null) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // Explicit left and right values win over start and end, and start and end map straight
        // onto left and right. Nothing happens unless the layout params support margins.
        it.setMargins(left ?: start ?: it.leftMargin, top ?: it.topMargin, end ?: it.rightMargin, bottom ?: it.bottomMargin)
        layoutParams = it
    }
}

/** Hides the view and gives its space to the views below it. */
fun View.collapse() {
    visibility = View.GONE
}
