package ru.cynetro.petrovich.service.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding3.ViewImageTextBinding

/**
 * Only inflates its layout; callers fill its content through binding.
 */
class SubdivisionFreeParkingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding: ViewImageTextBinding

    init {
        // Passing this as the parent puts the inflated layout inside this view.
        binding = ViewImageTextBinding.inflate(LayoutInflater.from(context), this)
    }
}
