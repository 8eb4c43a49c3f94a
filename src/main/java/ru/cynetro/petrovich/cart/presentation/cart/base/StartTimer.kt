package ru.cynetro.petrovich.cart.presentation.cart.base

import kotlinx.coroutines.delay

// Publishes the remaining seconds once per second, then -1 when the countdown is over.
suspend fun startTimer(timerSeconds: Int, viewModel: BaseCartViewModel) {
    val count = timerSeconds
    // Inclusive range: 3 publishes 3, 2, 1, 0, then -1 after the loop.
    for (index in count downTo 0) {
        viewModel.pinLengthLiveData.value = index
        delay(1000)
    }
    viewModel.pinLengthLiveData.value = -1
}
