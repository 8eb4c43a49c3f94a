package ru.cynetro.petrovich.ui.ordershistory.sbpmembers

import android.content.pm.PackageManager
import javax.inject.Inject
import rx.Observable
import ru.cynetro.petrovich.data.model.BankInfo
import ru.cynetro.petrovich.data.repository.PaymentRepository
import ru.cynetro.petrovich.ui.base.BasePresenter

/**
 * An order's SBP payment: the payment registered (its payload, the SBP link), the member banks whose
 * app is on the phone, each with the payload opened in its scheme; the QR page for the others. Back
 * from a bank's app, the order's payment is checked, and a paid order closes the screen.
 */
class SbpMembersPresenter @Inject constructor(
    private val paymentRepository: PaymentRepository
) : BasePresenter<SbpMembersView>() {

    private var orderId = ""
    private var payload = ""
    private var paymentStarted = false

    fun loadMembers(orderId: String, packageManager: PackageManager) {
        this.orderId = orderId
        view?.showLoading()
        subscribe(
            Observable.zip(paymentRepository.registerSbpPayment(orderId), paymentRepository.getSbpMembers()) { payload, members ->
                payload to members.filter { isInstalled(packageManager, it.packageName) }
            },
            { (payload, members) ->
                this.payload = payload
                members.forEach { it.paymentLink = bankLink(payload, it) }
                view?.apply {
                    showDescription(members.isEmpty())
                    showQrButton(payload, members.isEmpty())
                    showMembers(members)
                    showContent()
                }
            },
            { view?.showError() })
    }

    private fun isInstalled(packageManager: PackageManager, packageName: String) =
        packageName.isNotEmpty() && packageManager.getLaunchIntentForPackage(packageName) != null

    /** The SBP link in the bank's own scheme, e.g. https://qr.nspk.ru/x for scheme bank100000000111 gives bank100000000111://qr.nspk.ru/x. */
    private fun bankLink(payload: String, bankInfo: BankInfo): String =
        if (bankInfo.schema.isEmpty()) payload else bankInfo.schema + "://" + payload.substringAfter("://")

    fun onBankSelected(bankInfo: BankInfo) {
        view?.openBankApp(bankInfo)
    }

    fun onShowQr() {
        if (payload.isNotEmpty()) view?.openChromeTab(payload)
    }

    fun onPaymentStarted() {
        paymentStarted = true
    }

    fun checkPaymentStatus() {
        if (!paymentStarted || orderId.isEmpty()) return
        subscribe(paymentRepository.checkPayment(orderId, null), { data ->
            if (data.order?.isPaid == true) view?.onPaymentCompleted()
        }, { })
    }
}
