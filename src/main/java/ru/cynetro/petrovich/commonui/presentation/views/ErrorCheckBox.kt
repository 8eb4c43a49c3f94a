/*
 * A MaterialCheckBox styled through the checkboxStyle theme attribute, whose button tint follows
 * its error state.
 */
package ru.cynetro.petrovich.commonui.presentation.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.checkbox.MaterialCheckBox
import app.ui.extensions.getColorStateList
import cart.viewpager.CheckChangeListener
import ru.cynetro.petrovich.commonui.R

class ErrorCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    MaterialCheckBox(context, attrs, R.attr.checkboxStyle) {

    var onChangeState: (() -> Unit) = {}

    init {
        // Fires on every checked-state change, including ones made from code; the box takes its
        // plain tint again.
        setOnCheckedChangeListener(CheckChangeListener(this, 0))
    }

    /**
     * The superclass updates its own error state first; the tint is then replaced with the error
     * colour while the error is shown and with the normal colour once it is cleared.
     */
    override fun setErrorShown(errorShown: Boolean) {
        super.setErrorShown(errorShown)

        if (errorShown) {
            buttonTintList =
                context.getColorStateList(R.color.checbox_color_error)
        } else {
            buttonTintList =
                context.getColorStateList(R.color.checkbox_color_normal)
        }
    }
}
