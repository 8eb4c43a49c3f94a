package ru.cynetro.petrovich.ui.ordershistory.sbpmembers

import ru.cynetro.petrovich.data.model.BankInfo

/** The banks that take an order's SBP payment, as their presenter sees them. */
interface SbpMembersView {
    fun showMembers(members: List<BankInfo>)

    fun showLoading()

    fun showQrButton(payload: String, isMembersEmpty: Boolean)

    fun showContent()

    fun showError()

    fun showDescription(isMembersEmpty: Boolean)

    fun openChromeTab(payload: String)

    fun openBankApp(bankInfo: BankInfo)

    fun onPaymentCompleted()
}
