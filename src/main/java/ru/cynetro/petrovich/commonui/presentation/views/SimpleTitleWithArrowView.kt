/*
 * A ConstraintLayout that inflates a layout holding a title, an icon and a click area, and fills
 * them from XML attributes or from its setters. A resource id of 0 counts as "not given" for both
 * title and icon, so such values leave the inflated layout unchanged.
 */
package ru.cynetro.petrovich.commonui.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.SimpleTitleWithArrowBinding
import ru.cynetro.petrovich.commonui.R

class SimpleTitleWithArrowView: ConstraintLayout {

    /**
     * Property initializers run before the secondary constructor body, so the binding already
     * exists when the constructor calls setTitle and setIcon.
     */
    private val binding: SimpleTitleWithArrowBinding = SimpleTitleWithArrowBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Only clickArea gets the listener, not the view itself.
     */
    fun setOnClickListener(onClickListener: () -> Unit) {
        binding.clickArea.setOnClickListener { onClickListener() }
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.SimpleTitleWithArrowView, 0, 0)
            try {
                // A missing attribute yields 0, which setTitle(Int) ignores, so the layout's own
                // text stays.
                setTitle(ta.getResourceId(R.styleable.SimpleTitleWithArrowView_simpleTitleArrowTitle, 0))
                setIcon(ta.getResourceId(R.styleable.SimpleTitleWithArrowView_simpleTitleArrowImage, NO_ICON))
            } finally {
                ta.recycle()
            }
        }
    }

    fun setIcon(icon: Int) {
        // The icon is only ever shown here, never hidden, so a later call with 0 leaves an earlier
        // icon visible.
        if (icon == NO_ICON) return
        binding.icon.apply {
            setImageResource(icon)
            visibility = VISIBLE
        }
    }

    fun setTitle(title: Int) {
        if (title == 0) return
        binding.title.setText(title)
    }

    companion object {
        private const val NO_ICON = 0
    }
}
