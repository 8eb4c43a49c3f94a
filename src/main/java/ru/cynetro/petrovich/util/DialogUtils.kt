package ru.cynetro.petrovich.util

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import ru.cynetro.petrovich.data.model.SpecialTermAndService
import ru.cynetro.petrovich.data.model.promo.Promo

/** Dialogs of the old screens. */
object DialogUtils {

    /** A spinner with a message that the user can't cancel. */
    @JvmStatic
    fun createProgressDialog(context: Context, message: String): ProgressDialog =
        ProgressDialog(context).apply {
            setMessage(message)
            setCancelable(false)
        }

    /** The amount's field (fractions only for fractional units); OK hands a positive amount to [listener]. */
    @JvmStatic
    fun createAmountDialog(context: Context, amount: Float, isFloat: Boolean, listener: AmountListener): Dialog {
        val input = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or (if (isFloat) InputType.TYPE_NUMBER_FLAG_DECIMAL else 0)
            setText(if (isFloat) amount.toString() else amount.toInt().toString())
            setSelectAllOnFocus(true)
        }
        return AlertDialog.Builder(context)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val value = input.text.toString().replace(',', '.').toFloatOrNull()
                if (value != null && value > 0) listener.onAmountSelected(if (isFloat) value else value.toInt().toFloat())
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    fun interface AmountListener {
        fun onAmountSelected(amount: Float)
    }

    /** A dialog showing [view], with one button. */
    @JvmStatic
    fun createDialog(context: Context, view: View, buttonText: String, listener: DialogInterface.OnClickListener): Dialog =
        AlertDialog.Builder(context)
            .setView(view)
            .setPositiveButton(buttonText, listener)
            .create()

    /** The same, as the cart's promos and an order's QR code show it. */
    @JvmStatic
    fun createViewDialog(context: Context, view: View, buttonText: String, listener: DialogInterface.OnClickListener): Dialog =
        createDialog(context, view, buttonText, listener)

    /** A title (or none) and a message, with one button. */
    @JvmStatic
    fun createDialog(context: Context, title: String?, message: String, buttonText: String, listener: DialogInterface.OnClickListener): AlertDialog =
        createAlertDialog(context, title, message, buttonText, listener)

    /** An error's title and its message, with an OK button. */
    @JvmStatic
    fun createErrorDialog(context: Context, title: String, message: String): AlertDialog = createOkDialog(context, title, message)

    /** A message with an OK button. */
    @JvmStatic
    fun createMessageDialog(context: Context, messageRes: Int): AlertDialog =
        AlertDialog.Builder(context).setMessage(messageRes).setPositiveButton(android.R.string.ok, null).create()

    /** A title and a message with one button. */
    @JvmStatic
    fun createMessageDialog(context: Context, title: String, message: String, buttonText: String, listener: DialogInterface.OnClickListener): AlertDialog =
        createAlertDialog(context, title, message, buttonText, listener)

    /** A title with an OK button. */
    @JvmStatic
    fun createTitleDialog(context: Context, title: String): AlertDialog =
        AlertDialog.Builder(context).setTitle(title).setPositiveButton(android.R.string.ok, null).create()

    /** A title and a message with an OK button. */
    @JvmStatic
    fun createMessageDialog(context: Context, title: String, message: String): AlertDialog = createOkDialog(context, title, message)

    /** A title and a message with two buttons, both answered by [listener]. */
    @JvmStatic
    fun createAlertDialog(context: Context, title: String, message: String, positive: String, negative: String,
                          listener: DialogInterface.OnClickListener): AlertDialog =
        createYesNoDialog(context, title, message, positive, negative, listener)

    /** A product row's service or special term: its title and description. */
    @JvmStatic
    fun createServiceDialog(context: Context, service: SpecialTermAndService): AlertDialog =
        AlertDialog.Builder(context).setTitle(service.title).setMessage(service.description)
            .setPositiveButton(android.R.string.ok, null).create()

    /** A product row's promo: its title and description. */
    @JvmStatic
    fun createPromoDialog(context: Context, promo: Promo): AlertDialog =
        AlertDialog.Builder(context).setTitle(promo.title).setMessage(promo.description)
            .setPositiveButton(android.R.string.ok, null).create()

    /** A title and a message with one button, which [listener] answers. */
    @JvmStatic
    fun createAlertDialog(context: Context, title: String?, message: String, buttonText: String, listener: DialogInterface.OnClickListener): AlertDialog =
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(buttonText, listener).create()

    @JvmStatic
    fun createPositiveButtonDialog(context: Context, title: String?, message: String, buttonText: String, listener: DialogInterface.OnClickListener): AlertDialog =
        createAlertDialog(context, title, message, buttonText, listener)

    /** A title and a message with an OK button that closes it. */
    @JvmStatic
    fun createOkDialog(context: Context, title: String?, message: String): AlertDialog =
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).create()

    /** A question: [listener] gets BUTTON_POSITIVE for [yes], BUTTON_NEGATIVE for [no]. */
    @JvmStatic
    fun createYesNoDialog(context: Context, title: String?, message: String, yes: String, no: String, listener: DialogInterface.OnClickListener): AlertDialog =
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(yes, listener).setNegativeButton(no, listener).create()
    /** A question with its title, and a button to go on and one to keep out of it; [listener] hears either. */
    @JvmStatic
    fun createConfirmDialog(context: Context, title: String, message: String, positiveText: String, negativeText: String,
                            listener: DialogInterface.OnClickListener): AlertDialog =
        createYesNoDialog(context, title, message, positiveText, negativeText, listener)
}
