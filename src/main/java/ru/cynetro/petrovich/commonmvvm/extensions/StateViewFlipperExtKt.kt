/*
 * Builds a placeholder on a StateViewFlipper: it inflates the placeholder layout, appends it as a
 * new child with the default error text and animation and its button hidden, then shows it; the
 * empty state reuses this error look.
 */
package ru.cynetro.petrovich.commonmvvm.extensions

import android.view.LayoutInflater
import android.view.View
import databinding.PlaceholderBinding
import ru.cynetro.petrovich.commonmvvm.R
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper.State
import ru.cynetro.petrovich.commonui.extensions.hide

internal fun StateViewFlipper.setErrorState(layoutInflater: LayoutInflater, action: () -> Unit) {
    // DATA stays among the visible states with its child hidden, so only the placeholder appears;
    // if DATA is already present it is left untouched.
    if (State.DATA !in visibleStates) {
        visibleStates.add(State.DATA)
        getChildAt(State.DATA.displayedChild)?.visibility = View.GONE
    }
    // The caller's action runs after the DATA setup and before the placeholder is inflated.
    action()
    val errorView = layoutInflater.inflate(R.layout.layout_placeholder, this, false)
    addView(errorView)
    val binding = PlaceholderBinding.bind(errorView)
    binding.buttonError.hide()
    with(binding.textDescription) {
        setText(R.string.error_default_title)
    }
    with(binding.lottieAnimationView) {
        setAnimation(R.raw.raw_common_error)
    }
    showPlaceholder()
    binding.lottieAnimationView.playAnimation()
}

internal fun StateViewFlipper.setEmptyState(layoutInflater: LayoutInflater) {
    setErrorState(layoutInflater) {}
}
