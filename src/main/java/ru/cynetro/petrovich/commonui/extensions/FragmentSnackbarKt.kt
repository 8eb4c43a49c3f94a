/*
 * Snackbar and soft-keyboard helpers for fragments and bottom-sheet dialogs. Every snackbar
 * variant ends in showSnackbar. Each wrapper picks the anchor (the fragment's view or the dialog
 * window's decor view) and the icon. showSnackbar styles the bar white with black text, sets its
 * duration from the message's word count, shows it and returns it. Callers can then adjust it
 * after it is shown, as showErrorSnackbar does with its anchor. The keyboard helpers go through
 * InputMethodManager, and focusAndShowKeyboard defers its show request until the focus change has
 * been handled.
 */
package ru.cynetro.petrovich.commonui.extensions

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.extensions.getColor
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.textfield.TextInputEditText
import androidx.core.content.ContextCompat
import kotlin.math.max
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.commonui.R

/**
 * The default anchor is the dialog window's decor view, so the bar appears inside the bottom sheet
 * rather than behind it. With no dialog or window the anchor is null and nothing is shown.
 * actionTitle is null, so no action button is added and the empty action is never called.
 */
fun BaseBottomSheetDialogFragment.errorSnackbarInDialog(
    message: String,
    timeTranslationY: Int = 0,
    anchorView: View? = dialog?.window?.decorView
) {
    showSnackbar(
        anchorView,
        message,
        null,
        timeTranslationY,
        iconRes = R.drawable.ic_24_info_red,
        action = {}
    )
}


/**
 * Has no action button, because the title passed on is null.
 */
fun errorSnackbarSimple(timeTranslationY: Int, fragment: Fragment, message: String) {
    fragment.showErrorSnackbar(message, null, timeTranslationY, action = {})
}

fun Fragment.hideKeyboard() {
    // The lambda parameter is the fragment's root view, and its window token selects the window
    // whose keyboard is hidden. Nothing happens while the fragment has no view.
    view?.let { activity ->
        (activity.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
            activity.windowToken,
            0
        )
    }
}

/**
 * @param anchorView Existing view to act as a temporary parent for the Snackbar's Window.
 * @param timeTranslationY shifts the snackbar up by this many pixels
 */
fun showSnackbar(
    anchorView: View?,
    message: String,
    actionTitle: String? = null,
    timeTranslationY: Int = 0,
    iconRes: Int,
    maxLines: Int = 3,
    listener: BaseTransientBottomBar.BaseCallback<Snackbar>? = null,
    action: () -> Unit
): Snackbar? {
    // A null return lets the wrappers' ?.let chains skip any post-show changes.
    if (anchorView == null) return null
    // This is only the creation value; the word-count duration below replaces it before show.
    val duration = Snackbar.LENGTH_INDEFINITE
    val backgroundColor = R.color.white
    val snackbar = Snackbar.make(anchorView, message, duration)
    val context = snackbar.context
    val backgroundTint =
        ColorStateList.valueOf(context.getColor(backgroundColor))
    snackbar.view.backgroundTintList = backgroundTint

    // The casts assume the snackbar's first child is a SnackbarContentLayout. Any other layout
    // would throw ClassCastException here and at the action colour below.
    val messageTextColor = ContextCompat.getColor(context, R.color.black)
    ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(
        messageTextColor
    )

    val actionTextColor = ContextCompat.getColor(context, R.color.black)
    ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
        actionTextColor
    )

    val whitespaceDelimiter = Regex("\\s+|\\r|\\n")
    // Each whitespace-separated piece adds 300 ms to a 1000 ms base, with a 2000 ms floor. For
    // example, "Network error occurred" gives 3 pieces, so 900 + 1000 = 1900, which is raised to
    // 2000; ten words give 4000. A leading space adds one empty piece to the count.
    snackbar.duration = max(
        whitespaceDelimiter.split(message).size * 150 * 2 + 1000, 2000
    )
    listener?.let { snackbar.addCallback(it) }
    // The action button exists only when a title is given. The action lambda runs only from that
    // button.
    actionTitle?.let {
        snackbar.setAction(it) { action() }
    }
    if (timeTranslationY != 0) {
        // The value is negated because positive translationY moves a view down.
        snackbar.view.translationY = -timeTranslationY.toFloat()
    }

    // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid scaling it a
    // second time.
    val tv = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
    tv.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        tv.resources.getDimension(R.dimen.default_text_16_16)
    )
    tv.maxLines = maxLines
    tv.compoundDrawablePadding = tv.resources.getDimensionPixelSize(R.dimen.margin_16)
    // The icon is placed at the relative start, so it moves to the right edge in right-to-left
    // layouts.
    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
    tv.setPadding(
        tv.resources.getDimensionPixelSize(R.dimen.margin_20),
        tv.paddingTop,
        tv.resources.getDimensionPixelSize(R.dimen.margin_20),
        tv.paddingBottom
    )
    tv.text = message
    val actionTextView = snackbar.view.findViewById<TextView>(R.id.snackbar_action)
    actionTextView.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        anchorView.resources.getDimension(R.dimen.default_text_16_16)
    )

    // The bar is shown before it is returned, so anything a caller changes afterwards applies to a
    // bar already on screen.
    snackbar.show()
    return snackbar
}

/**
 * @param timeTranslationY shifts the snackbar up by this many pixels
 * @param anchorId id of a view in the window that the snackbar shows above, when there is one
 */
fun Fragment.showErrorSnackbar(
    message: String,
    actionTitle: String? = null,
    timeTranslationY: Int = 0,
    maxLines: Int = 3,
    anchorId: Int? = null,
    action: () -> Unit = {}
) {
    // anchorId is looked up in the whole window through rootView, not only in this fragment. If
    // the id is absent, findViewById yields null and the snackbar is left without an anchor.
    showSnackbar(
        view,
        message, actionTitle, timeTranslationY, R.drawable.ic_24_info_red, maxLines, action = action
    )?.let { snackbar -> anchorId?.let { snackbar.anchorView = view?.rootView?.findViewById(it) } }
}

/**
 * @param timeTranslationY shifts the snackbar up by this many pixels
 */
fun Fragment.showInfoSnackbar(
    message: String,
    actionTitle: String? = null,
    timeTranslationY: Int = 0,
    listener: BaseTransientBottomBar.BaseCallback<Snackbar>? = null,
    action: () -> Unit = {}
): Snackbar? =
    showSnackbar(
        view, message, actionTitle, timeTranslationY, R.drawable.ic_24_info_info, 3, listener,
        action
    )

/**
 * Focus is requested first. The post lets the show request run after the focus change is
 * processed. The dialog's soft-input mode is set only when a dialog with a window is passed.
 */
fun Fragment.focusAndShowKeyboard(dialog: Dialog?, editText: TextInputEditText) {
    editText.requestFocus()
    editText.post {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        showKeyboard(editText)
    }
}

/**
 * Uses only the given view's context; the receiver fragment is not used.
 */
fun Fragment.showKeyboard(view: EditText) {
    (view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
        view,
        0
    )
}

/**
 * Leaves out maxLines, so the error bar keeps its default of 3 lines.
 */
fun Fragment.showErrorSnackbarDefaults(
    message: String,
    actionTitle: String? = null,
    timeTranslationY: Int = 0,
    anchorId: Int? = null,
    action: () -> Unit = {}
) = showErrorSnackbar(message, actionTitle, timeTranslationY, anchorId = anchorId, action = action)

fun Fragment.showInfoSnackbarDefaults(
    message: String,
    actionTitle: String? = null,
    timeTranslationY: Int = 0,
    action: () -> Unit = {}
) {
    showInfoSnackbar(message, actionTitle, timeTranslationY, action = action)
}

/**
 * Passes straight to errorSnackbarInDialog with the same default decor-view anchor.
 */
fun BaseBottomSheetDialogFragment.showErrorSnackbarInDialog(
    message: String,
    timeTranslationY: Int = 0,
    rootView: View? = dialog?.window?.decorView
) = errorSnackbarInDialog(message, timeTranslationY, rootView)
