package ru.cynetro.petrovich.orders.presentation.order

import androidx.lifecycle.MutableLiveData as H_2
import app.viewholder.SingleLiveEvent
import app.order.navigation.IntentLauncher
import app.order.navigation.OrderScreenModel
import app.order.navigation.ResultProvider
import orders.GetOrdersUseCase
import orders.GetOrderStatusUseCase
import orders.GetPaymentDetailsUseCase
import orders.GetPaymentMethodsUseCase
import orders.GetPaymentOptionsUseCase
import orders.GetPaymentStatusUseCase
import ru.cynetro.petrovich.cartcore.domain.GetCartUseCase
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.media.domain.DownloadFileUseCase
import ru.cynetro.petrovich.orders.domain.order.CancelOrderUseCase
import ru.cynetro.petrovich.orders.domain.order.GetOrderScreenModelUseCase
import ru.cynetro.petrovich.orders.domain.order.RefundOrderUseCase
import ru.cynetro.petrovich.orders.domain.order.RepeatOrderUseCase
import ru.cynetro.petrovich.orderscore.data.model.CancelOrderReason
import ru.cynetro.petrovich.orderscore.data.model.SbpBankMember
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders.FbAmOrderPaymentStartEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.orders.FbAmPaymentType
import util.result.Result2
import app.throttle.ThrottleSettings

class OrderViewModel(
    private val getOrderScreenModelUseCase: GetOrderScreenModelUseCase,
    private val getCancelOrderReasonsUseCase: GetOrdersUseCase,
    private val getPaymentUrlUseCase: GetPaymentMethodsUseCase,
    private val getPaidLaterUrlUseCase: GetPaymentStatusUseCase,
    private val getLoanUrlUseCase: GetPaymentOptionsUseCase,
    private val refundOrderUseCase: RefundOrderUseCase,
    private val getSbpBankMembersUseCase: GetOrderStatusUseCase,
    private val registerSberPayPaymentUseCase: GetPaymentDetailsUseCase,
    private val getCartUseCase: GetCartUseCase,
    private val ordersLastTimeUpdateStorage: ThrottleSettings,
    private val inDestinations: IntentLauncher,
    private val outDestinations: ResultProvider,
    private val repeatOrderUseCase: RepeatOrderUseCase,
    private val downloadFileUseCase: DownloadFileUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    private var isRepeatAllowed: Boolean = false
    private var canDownload: Boolean = false
    private var pendingDocument: DocumentItem? = null
    /**
     * Must be set through setOrderInfo before loadData, requestCancelOrder or downloadDocuments
     * run, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var orderClue: String

    private var isPaymentStarted: Boolean = false
    private var paymentType: FbAmPaymentType? = null

    private val mutableOrderState = H_2<Result2<OrderScreenModel>>()
    val orderState: H_2<Result2<OrderScreenModel>> = mutableOrderState

    private val cancelReasonsChannel = SingleLiveEvent<Result2<List<CancelOrderReason>>>()
    val cancelReasons = cancelReasonsChannel

    private val refundResultChannel = SingleLiveEvent<Result2<Unit>>()
    val refundResult = refundResultChannel

    private val paymentUrlChannel = SingleLiveEvent<Result2<String>>()
    val paymentUrl = paymentUrlChannel

    private val paidLaterUrlChannel = SingleLiveEvent<Result2<String>>()
    val paidLaterUrl = paidLaterUrlChannel

    private val loanUrlChannel = SingleLiveEvent<Result2<Unit>>()
    val loanUrl = loanUrlChannel

    private val sbpBankMembersChannel = SingleLiveEvent<Result2<List<SbpBankMember>>>()
    val sbpBankMembers = sbpBankMembersChannel

    private val sberPayChannel = SingleLiveEvent<Result2<Unit>>()
    val sberPay = sberPayChannel

    private val sberPayUrlChannel = SingleLiveEvent<Result2<String>>()
    val sberPayUrl = sberPayUrlChannel

    private val documentDownloadChannel = SingleLiveEvent<Result2<DownloadFileUseCase.DownloadResult>>()
    val documentDownload = documentDownloadChannel

    private val repeatOrderChannel = SingleLiveEvent<Unit>()
    val repeatOrder = repeatOrderChannel

    private val cancelOrderChannel = SingleLiveEvent<Unit>()
    val cancelOrder = cancelOrderChannel

    private val errorChannel = SingleLiveEvent<Unit>()
    val errors = errorChannel

    private var orderHash: String? = null
    /**
     * Stays empty until setOrderInfo runs, and trackPaymentStart sends whatever value it holds at
     * that moment.
     */
    private var orderId = ""
    private var orderNumber: String? = null

    // Downloads the pending document if allowed, otherwise signals an error; the pending document is cleared either way
    fun downloadFile() {
        // Does nothing when no document is pending, so repeated calls after one download are
        // no-ops.
        pendingDocument?.let { document ->
            if (canDownload) {
                launchLoadData(documentDownloadChannel, showProgress = true) {
                    // Uses the captured document, so clearing pendingDocument right after
                    // launching does not affect this download.
                    downloadFileUseCase(document)
                }
            } else {
                errorChannel.k(Unit)
            }
            pendingDocument = null
        }
    }

    /**
     * Call this before any loading or navigation; orderClue has no default and the other fields
     * start empty or null.
     */
    fun setOrderInfo(orderClue: String, hash: String, orderId: String, orderNumber: String) {
        this.orderClue = orderClue
        this.orderHash = hash
        this.orderId = orderId
        this.orderNumber = orderNumber
    }

    fun loadData() {
        // Stores the current time before the request starts, so the stamp is updated even when the
        // load later fails.
        ordersLastTimeUpdateStorage.intervalMillis = System.currentTimeMillis()
        launchLoadData(mutableOrderState, showProgress = true) {
            getOrderScreenModelUseCase(orderClue, orderId)
        }
    }

    fun requestCancelOrder(reasons: List<CancelOrderReason>) {
        val navigateTo = inDestinations.toCancelOrderDialog(orderClue, orderId, reasons)
        navigate(NavigationCommand.DirectionsCommand(navigateTo, null))
    }

    fun downloadDocuments(documents: List<DocumentItem>) {
        val navigateTo = inDestinations.toDocuments(documents, orderId, orderClue)
        navigate(NavigationCommand.DirectionsCommand(navigateTo, null))
    }

    fun openPaymentPage(url: String, finishOnReturn: Boolean) {
        val navigateTo = inDestinations.toPaymentWebView(url, finishOnReturn)
        navigate(NavigationCommand.DirectionsCommand(navigateTo, null))
    }

    fun trackPaymentStart(paymentType: FbAmPaymentType?) {
        // Kept on the view model as well as sent; a null type is passed to the event unchanged.
        this.paymentType = paymentType
        // Wrapped in an array so it can be spread into the vararg trackEvent call.
        val eventsToTrack = arrayOf<BaseAnalyticsEvent>(FbAmOrderPaymentStartEvent(orderId = orderId, paymentType = paymentType))
        analyticsManager.trackEvent(*eventsToTrack)
    }
}
