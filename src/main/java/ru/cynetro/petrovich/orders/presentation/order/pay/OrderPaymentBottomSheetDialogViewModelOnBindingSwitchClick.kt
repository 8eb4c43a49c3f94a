package ru.cynetro.petrovich.orders.presentation.order.pay

import app.ui.orderpayment.OrderPaymentViewModel

// Switches card binding on or off through the repository, then stores the new state.
private suspend fun onBindingSwitchClick(viewModel: OrderPaymentViewModel, enable: Boolean) {
    if (enable) {
        viewModel.paymentRepository.apiService.enableCardBinding()
    } else {
        viewModel.paymentRepository.apiService.disableCardBinding()
    }
    // Stored only after the call returns, so a thrown failure keeps the previous state.
    viewModel.getCardBindingUseCase.cardBinding = enable
}

/** The card-binding switch tapped: binding is turned to the other state, and the switch follows once the server agrees. */
fun OrderPaymentViewModel.onBindingSwitchClick() {
    val enable = !(cardBindingAvailable.value ?: false)
    launchLoadData(cardBindingEventData, true) {
        onBindingSwitchClick(this, enable)
        cardBindingAvailableData.value = enable
    }
}
