/*
 * Turns a tapped bank into a view intent. It registers an SBP payment for orderGuid, swaps the
 * deep link's scheme for the bank's, and publishes the intent through result.
 */
package ru.cynetro.petrovich.orders.presentation.order.sbp

import android.content.Intent
import androidx.core.net.toUri
import app.viewholder.SingleLiveEvent
import orders.RegisterSbpPaymentUseCase
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.orderscore.data.model.SbpBankMember

class SbpPaymentViewModel(
    private val registerSbpPaymentUseCase: RegisterSbpPaymentUseCase
) : BaseViewModel() {

    lateinit var orderGuid: String

    private val resultSource = SingleLiveEvent<Result2<Intent>>()
    val result: SingleLiveEvent<Result2<Intent>> = resultSource

    var updateRequested = false

    fun openBankApp(bank: SbpBankMember) {
        launchLoadData(resultSource, true) {
            val deeplink = registerSbpPaymentUseCase.execute(orderGuid)
            val deeplinkUri =
                deeplink.replaceFirst("https", bank.schema)
                    .toUri()
            updateRequested = true
            Intent(Intent.ACTION_VIEW, deeplinkUri)
        }
    }
}
