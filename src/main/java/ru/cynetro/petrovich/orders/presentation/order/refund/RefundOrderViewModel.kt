package ru.cynetro.petrovich.orders.presentation.order.refund

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.format.PhoneParser
import app.validation.usecase.PhoneValidationUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import util.result.Result2

/** The refund dialog's phone: checked, then handed back to the order as digits (refund in RefundOrderViewModelRefund). */
class RefundOrderViewModel(
    internal val phoneParser: PhoneParser,
    internal val validatePhoneUseCase: PhoneValidationUseCase,
) : BaseViewModel() {
    val mutablePhoneState = MutableLiveData<Result2<String>>()
    val phoneState: LiveData<Result2<String>> = mutablePhoneState
}
