package ru.cynetro.petrovich.compare.presentation.change

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Вызывает onCompareToggle у вью-модели при закрытии Snackbar,
 * если пользователь не нажал кнопку действия
 */
class SnackbarDismissCallback(
    private val compareHost: CompareChangeableActions
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        // A timeout, swipe or replacement by another snackbar commits the toggle. Only pressing
        // the action skips it.
        if (event != DISMISS_EVENT_ACTION) {
            compareHost.getViewModel().onCompareToggle()
        }
    }
}
