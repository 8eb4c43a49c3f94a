/*
 * A ConstraintLayout that holds the date range layout as its only child and exposes two click
 * callbacks taking nullable millisecond pairs, plus a helper that turns a date field's text into
 * milliseconds.
 */
package ru.cynetro.petrovich.commonui.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.DateRangeBinding
import app.format.DateFormatters
import ru.cynetro.petrovich.commonui.R

class DateRangeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: DateRangeBinding

    var onDateRangeFromClick: ((Long?, Long?) -> Unit) = {_, _ -> }
    var onDateRangeToClick: ((Long?, Long?) -> Unit) = {_, _ -> }

    init {
        // Inflated without attaching so the root can be added explicitly and then bound.
        val root = LayoutInflater.from(context).inflate(R.layout.date_range_layout, this, false)
        addView(root)
        binding = DateRangeBinding.bind(root)
    }

    companion object {
        /**
         * Empty text gives null without parsing; otherwise the text is parsed with
         * legacyDateFormat and the parsed date's time is returned.
         */
        fun parseDateToMillis(editText: TextFieldEditText): Long? {
            val dateFormat = DateFormatters()
            return editText.text.toString().takeIf { it.isNotEmpty() }?.let {
                dateFormat.legacyDateFormat.parse(it)?.time
            }
        }
    }
}
