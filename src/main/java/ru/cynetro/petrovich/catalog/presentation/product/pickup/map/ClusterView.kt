package ru.cynetro.petrovich.catalog.presentation.product.pickup.map

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.cynetro.petrovich.catalog.R

/** The placemark of a cluster of shops: their number, white on a blue circle. */
class ClusterView(context: Context, count: Int) : AppCompatTextView(context) {
    init {
        text = count.toString()
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.us_white))
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, R.color.us_blue))
        }
        val size = resources.getDimensionPixelSize(R.dimen.us_margin_24) * 2
        minWidth = size
        minHeight = size
    }
}
