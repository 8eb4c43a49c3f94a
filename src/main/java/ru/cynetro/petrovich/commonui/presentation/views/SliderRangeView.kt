/*
 * A LinearLayout that keeps a RangeSlider and two number fields ("from" and "to") in step and
 * reports the chosen range through onRangeChange. bindRange sets the bounds and initial values and
 * wires every listener. Dragging the slider rewrites both fields on each change and reports the
 * range once, on release. A Done action or a background tap clamps and reorders the fields, moves
 * the slider to match, then reports. The fields' text is the shared state: clampInput,
 * normalizeRange and syncRangeValues all read it and rewrite it.
 */
package ru.cynetro.petrovich.commonui.presentation.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.slider.RangeSlider
import cart.viewpager.SliderRangeFocusListener
import databinding.SliderRangeBinding
import formatting.toStringTrimRoots
import ru.cynetro.petrovich.commonui.R
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.onDoneAction
import ru.cynetro.petrovich.commonui.extensions.setDecimalInput
import ru.cynetro.petrovich.commonui.extensions.setDigitsInput
import app.ui.extensions.removeSpaces

class SliderRangeView : LinearLayout {

    private val binding: SliderRangeBinding = SliderRangeBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Receives (from, to) as read back from the fields after normalizeRange has put the smaller
     * value first.
     */
    var onRangeChange: (Double, Double) -> Unit = { _, _ -> }

    var onChangeEditState: () -> Unit = {}

    /**
     * bindRange replaces this, so a handler must be assigned after bindRange to take effect.
     */
    var onBackgroundClick: () -> Unit = {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isClickable = true
        isFocusable = true
        attrs?.let {
            context.theme.obtainStyledAttributes(attrs, R.styleable.SliderRangeView, 0, 0).apply {
                try {
                    // When the attribute is absent, the default true selects decimal input.
                    setEditable(getBoolean(R.styleable.SliderRangeView_editable, true))
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * parFrom and parTo are the allowed bounds. valueFrom and valueTo are the initial selection,
     * and also the fallback whenever a field's text does not parse.
     */
    fun bindRange(
        parFrom: Int,
        parTo: Int,
        valueFrom: Double,
        valueTo: Double
    ) {
        val slider = binding.slider

        // Reads the entered range and reports it; when called from the slider, the fields are not clamped
        // and the slider is not moved
        fun syncRangeValues(fromSlider: Boolean) {
            if (!fromSlider) {
                val editTextFrom = binding.editTextFrom
                editTextFrom.clampInput(parFrom, parTo)
                if (editTextFrom.text.toString().isEmpty()) {
                    editTextFrom.setText(valueFrom.toStringTrimRoots())
                }
                val editTextTo = binding.editTextTo
                editTextTo.clampInput(parFrom, parTo)
                if (editTextTo.text.toString().isEmpty()) {
                    editTextTo.setText(valueTo.toStringTrimRoots())
                }
            }
            // Swaps the fields if they are out of order, e.g. from 500 and to 100 become 100 and
            // 500.
            normalizeRange(valueFrom, valueTo)
            val currentTo = binding.editTextTo.text?.removeSpaces()?.toDoubleOrNull() ?: valueTo
            val currentFrom = binding.editTextFrom.text?.removeSpaces()?.toDoubleOrNull() ?: valueFrom
            // toInt truncates, e.g. 12.7 puts the thumb at 12. This step is skipped for equal
            // bounds because the slider then shows a fixed dummy range.
            if (!fromSlider && parFrom != parTo) {
                binding.slider.setValues(currentFrom.toInt().toFloat(), currentTo.toInt().toFloat())
            }
            onRangeChange(currentFrom, currentTo)
        }

        // Equal bounds leave no range for the slider to span, so it gets a dummy 0..1 range and is
        // disabled. Listeners from an earlier bind are also removed so they cannot rewrite the
        // fields.
        if (parFrom == parTo) {
            slider.valueFrom = 0f
            slider.valueTo = 1f
            slider.setValues(0f, 1f)
            slider.clearOnSliderTouchListeners()
            slider.clearOnChangeListeners()
            slider.isEnabled = false
        } else {
            slider.isEnabled = true
            slider.valueFrom = parFrom.toFloat()
            slider.valueTo = parTo.toFloat()
            slider.setValues(valueFrom.toFloat(), valueTo.toFloat())

            // Clearing first keeps repeated bindRange calls from stacking listeners.
            slider.clearOnSliderTouchListeners()
            slider.clearOnChangeListeners()
            // This fires on every value change, including the setValues call in syncRangeValues,
            // and only copies the thumbs into the fields without reporting.
            slider.addOnChangeListener(RangeSlider.OnChangeListener { _, _, _ ->
                binding.editTextFrom.setText(slider.values[0].toDouble().toStringTrimRoots())
                binding.editTextTo.setText(slider.values[1].toDouble().toStringTrimRoots())
            })
            slider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: RangeSlider) {
                }

                override fun onStopTrackingTouch(slider: RangeSlider) {
                    syncRangeValues(true)
                }
            })
        }
        // For example, bounds 1000 and 250000 show "1 000" and "250 000" as placeholders.
        binding.textInputLayoutFrom.placeholderText = parFrom.formatThousands()
        binding.textInputLayoutTo.placeholderText = parTo.formatThousands()

        // Losing focus clamps and reorders the fields but neither moves the slider nor reports the
        // range; gaining it reports the edit.
        binding.editTextFrom.onFocusChangeListener = SliderRangeFocusListener(this, binding.editTextFrom, parFrom, parTo) { normalizeRange(valueFrom, valueTo) }

        binding.editTextFrom.onDoneAction {
            // Focus is only cleared explicitly on API 28 and above; on older versions the fields
            // keep focus after Done.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.editTextTo.clearFocus()
                binding.editTextFrom.clearFocus()
            }
            binding.editTextFrom.hideKeyboard()
            syncRangeValues(false)
        }
        // The initial text is written after the listeners are attached, so each new bind
        // overwrites the previous field contents.
        binding.editTextFrom.setText(valueFrom.toStringTrimRoots())

        binding.editTextTo.onFocusChangeListener = SliderRangeFocusListener(this, binding.editTextTo, parFrom, parTo) { normalizeRange(valueFrom, valueTo) }

        binding.editTextTo.onDoneAction {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.editTextTo.clearFocus()
                binding.editTextFrom.clearFocus()
            }
            binding.editTextTo.hideKeyboard()
            syncRangeValues(false)
        }
        binding.editTextTo.setText(valueTo.toStringTrimRoots())

        // This overwrites any handler assigned to onBackgroundClick before bindRange.
        onBackgroundClick = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.editTextTo.clearFocus()
                binding.editTextFrom.clearFocus()
            }
            binding.root.hideKeyboard()
            syncRangeValues(false)
        }

        // The property is read at click time, so a later reassignment of onBackgroundClick takes
        // effect.
        binding.root.setOnClickListener {
            onBackgroundClick()
        }
    }

    /** The focus listener's clamp of one of the fields. */
    @JvmName("clampField")
    fun clampInput(field: EditText, parFrom: Int, parTo: Int) = field.clampInput(parFrom, parTo)

    /**
     * Spaces are removed before parsing. Unparseable text becomes parFrom in the "from" field
     * (matched by id) and parTo in any other field. For example, with bounds 100..5000, "7 000"
     * becomes 5000, and "abc" in the "to" field also becomes 5000.
     */
    private fun EditText.clampInput(parFrom: Int, parTo: Int) {
        val str = text.removeSpaces()
        val currentValue = str.toDoubleOrNull()
        if (currentValue == null) {
            setText((if (id != binding.editTextFrom.id) parTo else parFrom).toDouble().toStringTrimRoots())
        } else {
            val min = parFrom.toDouble()
            val max = parTo.toDouble()
            if (currentValue !in min..max) {
                if (currentValue > max) {
                    setText(max.toStringTrimRoots())
                }
                if (currentValue < min) {
                    setText(min.toStringTrimRoots())
                }
            }
        }
    }

    private fun normalizeRange(valueFrom: Double, valueTo: Double) {
        // Each field falls back to its bind value if it does not parse.
        val from = binding.editTextFrom.text?.removeSpaces()?.toDoubleOrNull() ?: valueFrom
        val to = binding.editTextTo.text?.removeSpaces()?.toDoubleOrNull() ?: valueTo
        val minValue: Double
        val maxValue: Double
        if (from > to) {
            minValue = to
            maxValue = from
        } else {
            minValue = from
            maxValue = to
        }
        // Both fields are always rewritten, even when they were already in order.
        binding.editTextFrom.setText(minValue.toStringTrimRoots())
        binding.editTextTo.setText(maxValue.toStringTrimRoots())
    }

    /**
     * Called from the constructor with the XML attribute; can be called again later to switch both
     * fields.
     */
    fun setEditable(flag: Boolean) {
        if (flag) {
            binding.editTextFrom.setDecimalInput()
            binding.editTextTo.setDecimalInput()
        } else {
            binding.editTextFrom.setDigitsInput()
            binding.editTextTo.setDigitsInput()
        }
    }

    companion object{
        private const val NO_ID = 0

        // Separates digit groups of three with spaces, e.g. 1234567 -> "1 234 567"
        private fun Int.formatThousands(): String {
            // Walks right to left while position counts digits from the right. Inserting at index
            // + 1 leaves the lower, still unvisited indices in place. For example, 12345 gets a
            // space before index 2, giving "12 345".
            val builder = StringBuilder(toString())
            var position = -1
            for (index in builder.lastIndex downTo 0) {
                position++
                if (position % 3 == 0 && position != 0) {
                    builder.insert(index + 1, " ")
                }
            }
            return builder.toString()
        }
    }
}
