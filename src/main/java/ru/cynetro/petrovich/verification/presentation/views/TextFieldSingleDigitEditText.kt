/*
 * Extends the Material text field so that a MaterialShapeDrawable background gets this view's
 * border width and color as its stroke. setErrorVisible picks the error or primary dark color and
 * assigns borderColor. The borderColor setter paints the stroke and then sets the background
 * again, which runs through the overridden setBackground once more.
 */
package ru.cynetro.petrovich.verification.presentation.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.textfield.TextInputEditText
import kotlin.LazyThreadSafetyMode
import ru.cynetro.petrovich.verification.R
import app.ui.extensions.getColorStateList

open class TextFieldSingleDigitEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(
    context,
    attrs,
    R.attr.textInputEditTextStyle
) {
    /**
     * Read from the dimension resource without locking, the first time a stroke is applied.
     */
    private val borderWidth: Float by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(R.dimen.text_input_edit_text_border_width).toFloat()
    }

    // Re-applies the background so the new stroke color takes effect
    private var borderColor: ColorStateList? =
        ContextCompat.getColorStateList(context, R.color.colorPrimaryDark)
        set(value) {
            field = value
            val currentBackground = background
            // Clearing first makes the reassignment below a real change, since View skips setting
            // the drawable it already holds.
            background = null
            if (currentBackground != null) {
                (currentBackground as? MaterialShapeDrawable)?.run {
                    setStrokeWidth(borderWidth)
                    setStrokeColor(borderColor)
                }
            }
            background = currentBackground
        }

    override fun setBackground(background: Drawable?) {
        // Backgrounds that are not a MaterialShapeDrawable are passed on unchanged, with no stroke
        // applied.
        if (background != null) {
            (background as? MaterialShapeDrawable)?.run {
                setStrokeWidth(borderWidth)
                setStrokeColor(borderColor)
            }
        }
        super.setBackground(background)
    }

    fun setErrorVisible(isVisible: Boolean) {
        // Visible errors use colorError; otherwise the border returns to the default
        // colorPrimaryDark.
        val errorColor = context.getColorStateList(if (isVisible) R.color.colorError else R.color.colorPrimaryDark)
        borderColor = errorColor
    }
}
