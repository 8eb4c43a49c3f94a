/*
 * A card button that swaps its icon for a progress indicator while a result is loading. The
 * binding inflates its layout straight into this card.
 */
package ru.cynetro.petrovich.commonmvvm.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import util.result.Result2 as Result
import ru.cynetro.petrovich.commonmvvm.R
import ru.cynetro.petrovich.commonmvvm.databinding.LocationStatefulButtonBinding

class LocationStatefulButton(
    context: Context,
    attrs: AttributeSet?,
) : MaterialCardView(context, attrs, R.attr.materialCardViewStyle) {

    private val binding = LocationStatefulButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only Loading counts as busy. Any other result, a failure for example, shows the icon again
     * and re-enables the card.
     */
    fun showResult(result: Result<*>) {
        val loading = result is Result.Loading
        binding.imageViewIcon.isVisible = !loading
        binding.progressIndicator.isVisible = loading
        isEnabled = !loading
    }
}
