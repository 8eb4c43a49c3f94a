/*
 * Shows a row of single-digit input fields for an SMS code and reports the joined code to a
 * SmsCodeListener. The init block, and every later set of smsCodeLength, runs rebuildPinFields. It
 * inflates one field binding per digit into pinFields, wires the first, middle and last fields to
 * different watchers and focus listeners that get this view, sizes each field from the screen
 * width, and swaps the fields into the container. pinFields is the state that clearFields,
 * validateAndFocus, showError, setFullSmsCode and the key listener iterate, so it reflects only
 * the latest rebuild. validateAndFocus either moves focus to an empty field or hands the full code
 * to the listener, while showError drives the error text and each field's border.
 */
package ru.cynetro.petrovich.verification.presentation.views

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.PinFieldBinding
import databinding.SmsCodeBinding
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper
import ru.cynetro.petrovich.commonui.extensions.setHorizontalPadding
import ru.cynetro.petrovich.commonui.extensions.setMargins
import ru.cynetro.petrovich.commonui.extensions.setVerticalPadding
import ru.cynetro.petrovich.verification.R
import app.smscode.DigitFocusMoveWatcher
import app.smscode.SingleDigitTextWatcher
import app.smscode.SmsCodeClearClickListener
import app.smscode.SmsCodeTextWatcher
import app.smscode.SmsDigitFocusListener
import app.smscode.SmsDigitIndexFocusListener
import app.ui.extensions.FocusChangeListener

class InputSmsCodeView : ConstraintLayout {
    /**
     * Inflates with this view as parent, so the container and error text exist before the init
     * block rebuilds the fields.
     */
    private val binding = SmsCodeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds one binding per digit in display order, so index i is digit i of the code; each
     * rebuild empties it and refills it.
     */
    val pinFields = ArrayList<PinFieldBinding>()
    var listener: SmsCodeListener? = null
        private set

    // Backspace clears every field and moves the focus back to the first one
    val keyListener: View.OnKeyListener = object : View.OnKeyListener {
        // Any key other than delete returns false, leaving the event to default handling.
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                pinFields.forEachIndexed { index, pinField ->
                    if (index > ZERO_INDEX) pinField.editText.setText("")
                }

                pinFields.first().editText.run {
                    setText("")
                    requestFocus()
                }
                // The delete event is then passed to the first field, and its result becomes this
                // listener's result.
                return pinFields.first().editText.onKeyDown(keyCode, event)
            }
            return false
        }
    }

    // The length is kept within 4..8 digits
    var smsCodeLength: Int = 4
        set(smsCodeNewLength) {
            field = smsCodeNewLength.coerceIn(4, 8)
            // Every assignment rebuilds all fields, even one with the current value, which drops
            // any digits already typed.
            rebuildPinFields()
        }

    interface SmsCodeListener {
        fun onSmsCodeChanged(code: String)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        rebuildPinFields()
    }

    /**
     * Splits the screen width evenly among the fields, after taking off two side margins and one
     * gap between each pair, then caps the result at view_ht_xlarge. For example, width 1080, side
     * 32, gap 8 and four fields give (1080 - 64 - 24) / 4 = 248 before the cap. pinFields must
     * already be filled, because an empty list would divide by zero.
     */
    private fun getPinFieldSize(): Int {
        val screenSizeHelper = ScreenSizeHelper(context)
        val sideMarginSize =
            resources.getDimensionPixelOffset(ru.cynetro.petrovich.verification.R.dimen.image_small_margin)
        val betweenMarginsSize =
            resources.getDimensionPixelOffset(ru.cynetro.petrovich.verification.R.dimen.image_xx_small_margin)
        val screenWidth = screenSizeHelper.screenRectPx.width()
        val fieldSide =
            (screenWidth - (2 * sideMarginSize) - (betweenMarginsSize * (pinFields.size - 1))) / pinFields.size
        return if (fieldSide > resources.getDimensionPixelOffset(ru.cynetro.petrovich.verification.R.dimen.view_ht_xlarge)) {
            resources.getDimensionPixelOffset(ru.cynetro.petrovich.verification.R.dimen.view_ht_xlarge)
        } else {
            fieldSide
        }
    }

    /**
     * The first field is cleared only when isNeedFocus is false; all later fields are always
     * cleared.
     */
    fun clearFields(isNeedFocus: Boolean = false) {
        pinFields.forEachIndexed { index, f ->
            if (index == 0) {
                if (!isNeedFocus) f.editText.setText("")
            } else {
                f.editText.setText("")
            }
        }
    }

    private fun rebuildPinFields() {
        pinFields.clear()
        val length = smsCodeLength
        val fields = (1..length).map {
            // Inflating against the container without attaching gives the root layout params of
            // the container's type, which the sizing loop below edits in place.
            val binding: PinFieldBinding = PinFieldBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.input_sms_code_digit, this@InputSmsCodeView.binding.container, false)
            )

            // pinFields is still filling at this point, so only the first field skips the digit
            // margin.
            if (pinFields.isNotEmpty()) {
                binding.root.setMargins(resources.getDimensionPixelOffset(ru.cynetro.petrovich.verification.R.dimen.sms_code_digit_margin))
            }

            pinFields.add(binding)
            return@map binding
        }
        // smsCodeLength is at least 4, so index 0 and length - 1 never coincide, and each field
        // falls into exactly one branch.
        fields.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    item.editText.apply {
                        // The first field is capped at two characters; no length filter is set on
                        // the other fields here.
                        filters = arrayOf(InputFilter.LengthFilter(2))
                        requestFocus()
                        addTextChangedListener(SingleDigitTextWatcher(this@InputSmsCodeView, this))
                        onFocusChangeListener =
                            SmsDigitFocusListener(this@InputSmsCodeView, this)
                    }
                }
                length - 1 -> {
                    item.editText.apply {
                        addTextChangedListener(SmsCodeTextWatcher(this@InputSmsCodeView, this))
                        onFocusChangeListener =
                            FocusChangeListener(this@InputSmsCodeView, ZERO_INDEX + 1)
                    }
                }
                else -> {
                    item.editText.apply {
                        addTextChangedListener(
                            DigitFocusMoveWatcher(index, this@InputSmsCodeView, this)
                        )
                        onFocusChangeListener =
                            SmsDigitIndexFocusListener(index, this@InputSmsCodeView, this)
                    }
                }
            }
        }

        val pinFieldSize = getPinFieldSize()
        fields.forEach {
            // Padding and text size scale with the field side; a 248 px side gives 51 px vertical
            // padding, 93 px horizontal padding and about 103 px text.
            it.editText.setVerticalPadding((pinFieldSize / 4.8).toInt())
            it.editText.setHorizontalPadding((pinFieldSize / 2.66).toInt())
            it.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (pinFieldSize / 2.4).toFloat())
            it.root.layoutParams = it.root.layoutParams.apply {
                width = pinFieldSize
                height = pinFieldSize
            }
        }

        binding.container.run {
            // Old field views are removed before the new ones are added, so only the current
            // pinFields remain on screen.
            removeAllViews()
            pinFields.forEach {
                addView(it.root)
            }
        }
    }

    fun validateAndFocus() {
        // Any shown error is hidden first, whichever branch runs.
        showError("", false)
        if (pinFields.map { it.editText.text.isNullOrEmpty() }.contains(true)) {
            // The loop walks from the last field to the first, and each empty field requests focus
            // both now and after a post. The lowest-index empty field therefore asks last and
            // keeps the focus; with fields 1, empty, 3, empty, focus ends on the second field.
            pinFields.reversed().forEach { binding ->
                if (binding.editText.text.isNullOrEmpty()) {
                    post {
                        binding.editText.requestFocus()
                    }
                    binding.editText.requestFocus()
                }
            }
        } else {
            // With every field filled, the caret goes after the last field's digit. The listener
            // then receives the digits joined in order, such as 1234, on a later pass of the
            // message queue, and nothing is sent when no listener is set.
            pinFields[smsCodeLength - 1].editText.run {
                requestFocus()
                setSelection(1)
                post {
                    listener?.onSmsCodeChanged(pinFields.joinToString(separator = "") {
                        it.editText.text.toString()
                    })
                }
            }
        }
    }

    fun showError(errorText: String, isVisible: Boolean) {
        binding.errorText.run {
            // INVISIBLE rather than GONE keeps the error line's space, so the fields do not shift
            // when it toggles.
            visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
            text = errorText
        }

        pinFields.forEach {
            it.editText.setErrorVisible(isVisible)
        }
    }

    fun setFullSmsCode(smsCode: String) {
        // Input whose length differs from smsCodeLength, or that holds a non-digit, is ignored
        // without feedback. With length 4, 1234 puts one digit in each field, while 12a4 or 12345
        // leaves the fields as they are.
        if (smsCode.length == smsCodeLength && TextUtils.isDigitsOnly(smsCode)) {
            pinFields.forEachIndexed { index, cell ->
                cell.editText.setText(smsCode[index].toString())
            }
        }
    }

    fun setListener(listener: SmsCodeListener?) {
        this.listener = listener
    }

    fun setSmsCodeEnabled(enabled: Boolean) {
        // Disabling only drops focus from the fields; enabling does not restore it.
        if (!enabled) {
            pinFields.forEach { it.editText.clearFocus() }
        }
        // Each call replaces the clear button's listener with a new one carrying the flag.
        binding.clearView.setOnClickListener(SmsCodeClearClickListener(enabled, this))
    }

    companion object {
        const val ZERO_INDEX = 0
        /**
         * Hides the error text and error borders, the same as showError with empty text.
         */
        fun resetError(view: InputSmsCodeView) {
            view.showError("", false)
        }
    }
}
