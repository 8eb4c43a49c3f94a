package ru.cynetro.petrovich.compare.presentation.change

internal fun CompareChangeableActions.cancelRemoveFromCompare() {
    // Called before the reset, so the handler gets the payload as it stands.
    viewModel.compareDialogState.cancelHandler.onCancel(true, false, viewModel.compareDialogState.cancelPayload)
    resetCompareState()
}
