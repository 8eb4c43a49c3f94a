/*
 * A text field for phone numbers that installs a decoro mask built from the "+7 ___ ___ __ __"
 * pattern. Three watchers cooperate: formatWatcher chooses how to mask the first input and then
 * detaches itself, a clearing watcher removes the mask and re-attaches formatWatcher when the user
 * edits an empty field, and a paste watcher reformats whole numbers inserted at once.
 * isWatcherAttached keeps formatWatcher from being added twice, and isProgrammaticChange keeps
 * applyMask's own text re-sets from counting as a clear.
 */
package ru.cynetro.petrovich.commonui.presentation.views

import cart.viewpager.FormattedPhoneRunnable
import cart.viewpager.FormattedPhoneUpdateRunnable
import kotlin.jvm.internal.Ref
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import app.ui.extensions.removeSpaces
import masking.MaskWatcher
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.slots.PredefinedSlots

class FullPhoneEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextFieldEditText(context, attrs, 0) {

    private var maskWatcher: MaskWatcher? = null
    private var isProgrammaticChange = false

    /**
     * Only the '+' entry is read; in the pattern each underscore becomes a digit slot and every
     * other character a fixed slot.
     */
    private val masks: Map<Char, String> = mapOf('+' to "+7 ___ ___ __ __")

    private val formatWatcher: TextWatcher
    private var isWatcherAttached = true

    init {
        formatWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Detaching first keeps the setText calls below from re-entering this watcher.
                removeTextChangedListener(formatWatcher)
                isWatcherAttached = false

                when {
                    // Runs only while no mask watcher is installed on a view. A leading 8 is
                    // rewritten through setFormattedText, a leading + only gets the mask, and any
                    // other first character gets the mask with the text re-set through it; longer
                    // text is handled the same way, except that + also goes through
                    // setFormattedText.
                    s != null && s.length == 1 && (maskWatcher == null || maskWatcher?.textView == null) -> {
                        when (s.first()) {
                            '8' -> {
                                applyMask(false)
                                setFormattedText(s.toString())
                            }

                            '+' -> {
                                applyMask(false)
                            }

                            else -> {
                                applyMask(true)
                            }
                        }
                    }
                    s != null && s.length > 1 && (maskWatcher == null || maskWatcher?.textView == null) -> {
                        when (s.first()) {
                            '8' -> {
                                applyMask(false)
                                setFormattedText(s.toString())
                            }
                            '+' -> {
                                applyMask(false)
                                setFormattedText(s.toString())
                            }
                            else -> {
                                applyMask(true)
                            }
                        }
                    }
                }
            }
        }
        addTextChangedListener(formatWatcher)

        // The format watcher stays detached until the field is cleared
        removeTextChangedListener(formatWatcher)
        isWatcherAttached = false


        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // When an edit starts on an empty field, the mask is uninstalled so formatWatcher
                // can choose again; this is skipped during applyMask's own setText calls.
                if (!isProgrammaticChange && (s.isNullOrBlank())) {
                    maskWatcher?.textView?.removeTextChangedListener(maskWatcher)
                    maskWatcher?.textView = null

                    if (!isWatcherAttached) {
                        addTextChangedListener(formatWatcher)
                        isWatcherAttached = true
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {}
        })

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Reformats a full number inserted at once
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only insertions of 11 or more characters that replace nothing count, which is
                // what pasting a whole number produces.
                if (before == 0 && count >= 11) {
                    val input = s?.toString() ?: ""
                    // Keeps + and digits and collapses duplicated prefixes, cutting a 13-character
                    // result to its first 11. For example, "8(912)345-67-89" cleans to
                    // "89123456789": 11 characters starting with 8, a length different from the
                    // raw input, so FormattedPhoneRunnable is posted. "+79123456789" pasted as is
                    // keeps its length and is left alone.
                    val cleaned = input.filter { it == '+' || it.isDigit() }
                        .replace("++", "+")
                        .replace("+7+7", "+7")
                        .replace("+8", "8")
                        .let {
                            if (it.length == 13) it.take(11) else it
                        }

                    val fixed = cleaned
                    val from = input.removeSpaces()

                    if (from.length != fixed.length) {
                        when (fixed.length) {
                            11 -> {
                                if (fixed.startsWith("8") || fixed.startsWith("7")) {
                                    // Posting defers the rewrite until the current text change has
                                    // finished.
                                    post(FormattedPhoneRunnable(this@FullPhoneEditText, Ref.ObjectRef<String>().apply { element = fixed }))
                                }
                            }

                            12 -> {
                                if (fixed.startsWith("+7")) {
                                    post(FormattedPhoneUpdateRunnable(this@FullPhoneEditText, Ref.ObjectRef<String>().apply { element = fixed }))
                                }
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Focusing an empty field installs the mask without re-setting text.
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && text.isNullOrEmpty()) {
                applyMask(false)
            }
        }
    }

    /**
     * Any earlier mask watcher is uninstalled before a new one is built from the pattern and
     * installed. With isProgrammaticChange, the current text is cleared and set again with the
     * flag raised, so it passes through the new mask without the clearing watcher taking the empty
     * moment for a user clear.
     */
    fun applyMask(isProgrammaticChange: Boolean) {
        val primaryMask = masks['+']
        if (primaryMask != null) {
            maskWatcher?.textView?.removeTextChangedListener(maskWatcher)
            maskWatcher?.textView = null

            if (primaryMask.isEmpty()) {
                throw IllegalArgumentException("String representation of the mask's slots is empty")
            }
            val slots = Array<Slot>(primaryMask.length) { index ->
                val char = primaryMask[index]
                if (char == '_') PredefinedSlots.digit() else PredefinedSlots.hardcodedSlot(char)
            }
            val mask = MaskImpl.createTerminated(slots)
            mask.clear()

            maskWatcher = MaskWatcher(mask)
            maskWatcher?.installOn(this)

            if (isProgrammaticChange) {
                this.isProgrammaticChange = true
                val range = text
                setText(null)
                setText(range)
                this.isProgrammaticChange = false
            }

        }
    }

    fun setFormattedText(text: String) {
        // Keeps only digits and dots and returns if nothing is left. A leading 8 becomes 7, so "8
        // 912 345-67-89" turns into "79123456789" before the mask is applied and the text is set.
        var newText = text.replace("[^\\d.]".toRegex(), "")
        if (newText.isEmpty()) return
        // Detached so the text set here does not reach formatWatcher.
        removeTextChangedListener(formatWatcher)
        isWatcherAttached = false
        if (newText.first() == '8') {
            newText = newText.substring(1)
            newText = "7$newText"
            applyMask(true)

        } else {
            applyMask(true)
        }
        setText(newText)
    }
}
