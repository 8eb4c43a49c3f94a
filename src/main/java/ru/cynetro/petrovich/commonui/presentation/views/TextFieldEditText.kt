package ru.cynetro.petrovich.commonui.presentation.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

open class TextFieldEditText : TextInputEditText {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    // The given style is ignored; the default style attribute is always used
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        2130969027
    )

    /**
     * Always reports zero start padding, whatever padding the layout or style sets.
     */
    override fun getPaddingStart(): Int {
        return 0
    }
}
