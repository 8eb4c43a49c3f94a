/*
 * Drives an order details screen: it keeps the identifiers given by setOrderInfo, loads the order
 * model into orderState, and turns user actions (cancel, refund, repeat, share, pay, open
 * documents) into requests or navigation commands. Each request's result goes to its own
 * SingleLiveEvent channel. setOrderInfo must run before any action that reads orderClue, because
 * that property is lateinit. A document download is a round trip: the document is parked in
 * pendingDocument, a permission request event is emitted, and the answer decides whether the
 * download starts. Each pay action first records and tracks its payment type, then requests the
 * data for that payment.
 */
package ru.cynetro.petrovich.orders.presentation.order

import androidx.lifecycle.MutableLiveData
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
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.order.navigation.ActionOrderFragmentToOrderPaymentDialog
import app.order.navigation.ActionOrderFragmentToOrderQrCodeBottomSheetDialog
import app.order.navigation.ActionOrderFragmentToSbpAllBanksFragment
import app.orders.data.OrderDetailsProduct
import catalog.instructions.toDocumentItem
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.orders.data.model.OrderPaymentItem
import ru.cynetro.petrovich.orders.presentation.order.more.OrderMoreAction
import ru.cynetro.petrovich.orders.presentation.order.pay.OrderPayAction

/**
 * The use cases are internal rather than private, so other code in the same module can reach them;
 * the lambdas in this class call request functions by name rather than calling the use cases
 * directly.
 */
class OrderViewModel(
    internal val orderScreenModelUseCase: GetOrderScreenModelUseCase,
    internal val cancelOrderReasonsUseCase: GetOrdersUseCase,
    internal val paymentUrlUseCase: GetPaymentMethodsUseCase,
    internal val paidLaterUrlUseCase: GetPaymentStatusUseCase,
    internal val loanUrlUseCase: GetPaymentOptionsUseCase,
    internal val refundOrderUseCase: RefundOrderUseCase,
    internal val sbpBankMembersUseCase: GetOrderStatusUseCase,
    internal val sberPayPaymentUseCase: GetPaymentDetailsUseCase,
    internal val cartUseCase: GetCartUseCase,
    private val ordersLastTimeUpdateStorage: ThrottleSettings,
    private val inDestinations: IntentLauncher,
    private val outDestinations: ResultProvider,
    internal val repeatOrderUseCase: RepeatOrderUseCase,
    internal val downloadFileUseCase: DownloadFileUseCase,
    internal val cancelOrderUseCase: CancelOrderUseCase,
    internal val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    internal var isRepeatAllowed: Boolean = false
    /**
     * Gates downloadPendingDocument. It is false by default, so a parked document with no change
     * to this flag ends in an errors event instead of a download.
     */
    internal var canDownload: Boolean = false
    /**
     * Holds at most one document. A second resolvePermissions call before the permission answer
     * replaces the first document.
     */
    private var pendingDocument: DocumentItem? = null
    /**
     * requestCancelOrder, downloadDocuments and openAllSbpBanks read this, so calling them before
     * setOrderInfo throws UninitializedPropertyAccessException.
     */
    internal lateinit var orderClue: String

    private var isPaymentStarted: Boolean = false
    /**
     * Holds the last type passed to trackPaymentStart and stays null until the first pay action.
     */
    internal var paymentType: FbAmPaymentType? = null

    private val mutableOrderState = MutableLiveData<Result2<OrderScreenModel>>()
    /**
     * This is the same object as the private field under a public name. printReceipt, SHARE and
     * CONTACT_SUPPORT read its current value and act only when it holds Result2.Success.
     */
    val orderState: MutableLiveData<Result2<OrderScreenModel>> = mutableOrderState

    /**
     * Each action has its own result channel, paired with a public alias that refers to the same
     * object.
     */
    private val cancelReasonsChannel = SingleLiveEvent<Result2<List<CancelOrderReason>>>()
    val cancelReasons = cancelReasonsChannel

    private val refundResultChannel = SingleLiveEvent<Result2<Unit>>()
    val refundResult = refundResultChannel

    private val paymentUrlChannel = SingleLiveEvent<Result2<String>>()
    val paymentUrl = paymentUrlChannel

    private val paidLaterUrlChannel = SingleLiveEvent<Result2<String>>()
    val paidLaterUrl = paidLaterUrlChannel

    private val loanUrlChannel = SingleLiveEvent<Result2<String>>()
    val loanUrl = loanUrlChannel

    private val sbpBankMembersChannel = SingleLiveEvent<Result2<List<SbpBankMember>>>()
    /**
     * openAllSbpBanks reads the last value here, so the bank list it passes on comes from the
     * latest SBP request, or is empty if that request has no Success.
     */
    val sbpBankMembers = sbpBankMembersChannel

    private val sberPayChannel = SingleLiveEvent<Result2<Unit>>()
    val sberPay = sberPayChannel

    private val sberPayUrlChannel = SingleLiveEvent<Result2<String>>()
    val sberPayUrl = sberPayUrlChannel

    private val documentDownloadChannel = SingleLiveEvent<Result2<DownloadFileUseCase.DownloadResult>>()
    val documentDownload = documentDownloadChannel

    private val repeatOrderChannel = SingleLiveEvent<Result2<Unit>>()
    val repeatOrder = repeatOrderChannel

    private val cancelOrderChannel = SingleLiveEvent<Result2<Unit>>()
    val cancelOrder = cancelOrderChannel

    private val errorChannel = SingleLiveEvent<Unit>()
    /**
     * Carries no data. In this class it fires only when a document is parked but canDownload is
     * false.
     */
    val errors = errorChannel

    /**
     * These three fields and orderClue are set together by setOrderInfo.
     */
    internal var orderHash: String = ""
    internal var orderId = ""
    internal var orderNumber: String = ""

    // Downloads the pending document if allowed, otherwise signals an error; the pending document is cleared either way
    fun downloadPendingDocument() {
        // The block runs only when a document is parked. With none, the call does nothing, not
        // even an error.
        pendingDocument?.let { document ->
            if (canDownload) {
                launchLoadData(documentDownloadChannel, true) {
                    downloadFileRequest(document)
                }
            } else {
                errorChannel.value = Unit
            }
            // The document is cleared after either branch, so a later call does not act on the
            // same document again.
            pendingDocument = null
        }
    }

    fun setOrderInfo(orderClue: String, hash: String, orderId: String, orderNumber: String) {
        this.orderClue = orderClue
        this.orderHash = hash
        this.orderId = orderId
        this.orderNumber = orderNumber
    }

    fun loadData(showProgress: Boolean = true) {
        // The time is stamped before the load is launched, so it is recorded whether or not the
        // load later succeeds.
        ordersLastTimeUpdateStorage.intervalMillis = System.currentTimeMillis()
        launchLoadData(mutableOrderState, showProgress) {
            loadDataRequest()
        }
    }

    fun requestCancelOrder(reasons: List<CancelOrderReason>) {
        // The reasons list is passed through unchanged, together with orderClue and orderId.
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

    fun trackPaymentStart(paymentType: FbAmPaymentType) {
        // Kept on the view model as well as sent.
        this.paymentType = paymentType
        // A one-element array is spread into trackEvent's vararg parameter.
        val eventsToTrack = arrayOf<BaseAnalyticsEvent>(FbAmOrderPaymentStartEvent(orderId = orderId, paymentType = paymentType))
        analyticsManager.trackEvent(*eventsToTrack)
    }

    /** The order changed (cancelled, paid, refunded): it is loaded again. */
    fun notifyOrderChange() = loadData()

    /** Set when the user leaves for a payment app; the order is loaded again on return. */
    var needReloadOnResume = false

    val requestStoragePermissionEvent = SingleLiveEvent<Unit>()
    val storagePermissionGrantedEvent = SingleLiveEvent<Unit>()
    val receiptUnavailableEvent = SingleLiveEvent<Unit>()
    var awaitExternalStorageWritePermission = false

    /** A document tapped: it is downloaded once the storage permission is answered. */
    fun resolvePermissions(document: DocumentItem) {
        pendingDocument = document
        requestStoragePermissionEvent.value = Unit
    }

    fun onRequestPermissionsResult(granted: Boolean) = applyPermissionsResult(granted)

    /** The payment's receipt, the first the server gives; none yet shows that it comes the next day. */
    fun printReceipt() {
        // The safe-call chain gives null if the state is not Success, if paymentActions or
        // receipts is missing, or if the list is empty. Every one of these cases emits
        // receiptUnavailableEvent.
        val receipt = (orderState.value as? Result2.Success)?.data?.paymentActions?.receipts?.firstOrNull()
        if (receipt == null) receiptUnavailableEvent.value = Unit else resolvePermissions(receipt.toDocumentItem())
    }

    fun openDownloadedFile(result: DownloadFileUseCase.DownloadResult) {
        // With no uri the method returns without navigating.
        val uri = result.uri ?: return
        // The MIME type comes from the extension, so "pdf" gives "application/pdf". A null or
        // unknown extension gives a null type.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, result.fileExtension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) })
        // The flag lets the app picked in the chooser read the content URI.
        navigate(NavigationCommand.ChooserCommand(intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)))
    }

    /**
     * Cancelling takes two steps: this call fetches the reasons into cancelReasons, and
     * cancelOrder performs the cancellation itself.
     */
    fun onCancelOrderClick() = launchLoadData(cancelReasonsChannel, true) { onCancelOrderClickRequest() }

    fun cancelOrder() = launchLoadData(cancelOrderChannel, true) { cancelOrderRequest() }

    fun refund(reason: String) = launchLoadData(refundResultChannel, true) { refundRequest(reason) }

    fun handleOrderMoreAction(action: OrderMoreAction) {
        when (action) {
            // CANCEL reuses onCancelOrderClick, so the menu and the button start the same fetch of
            // reasons.
            OrderMoreAction.REPEAT -> launchLoadData(repeatOrderChannel, true) { repeatOrderRequest() }
            OrderMoreAction.CANCEL -> onCancelOrderClick()
            // Nothing happens if the order is not loaded or has no link. Otherwise the link is
            // offered as plain text through a chooser.
            OrderMoreAction.SHARE -> (orderState.value as? Result2.Success)?.data?.order?.linkToOrder?.let { link ->
                navigate(NavigationCommand.ChooserCommand(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)))
            }
            // This uses the orderId from the loaded model, not the orderId field set by
            // setOrderInfo.
            OrderMoreAction.CONTACT_SUPPORT -> (orderState.value as? Result2.Success)?.data?.order?.orderId?.let { navigate(outDestinations.fetchSupport(it)) }
        }
    }

    /** The pay sheet's choice: the payment page, SBP banks, SberPay, paying later or a loan. */
    fun handlePayAction(action: OrderPayAction) {
        when (action) {
            // In each branch, `also` tracks the payment type before the request starts. CART maps
            // to BANK_CARD, PAID_LATER to IN_PARTICLES and SBER_LOAN to SBER_CREDIT. The SBER_PAY
            // result goes to sberPayUrl, not to sberPay.
            OrderPayAction.CART -> trackPaymentStart(FbAmPaymentType.BANK_CARD).also { launchLoadData(paymentUrlChannel, true) { payOrderRequest() } }
            OrderPayAction.SBP -> trackPaymentStart(FbAmPaymentType.SBP).also { launchLoadData(sbpBankMembersChannel, true) { loadSbpBankMembersRequest() } }
            OrderPayAction.SBER_PAY -> trackPaymentStart(FbAmPaymentType.SBER_PAY).also { launchLoadData(sberPayUrlChannel, true) { payBySberPayRequest() } }
            OrderPayAction.PAID_LATER -> trackPaymentStart(FbAmPaymentType.IN_PARTICLES).also { launchLoadData(paidLaterUrlChannel, true) { loadPaidLaterRequest() } }
            OrderPayAction.SBER_LOAN -> trackPaymentStart(FbAmPaymentType.SBER_CREDIT).also { launchLoadData(loanUrlChannel, true) { loanOrderRequest() } }
        }
    }

    fun handlePaymentButtonClick(button: OrderPaymentItem.ButtonItem) {
        // IndividualPay opens the payment sheet with its own model. Refund opens a dialog with an
        // action id only. LegalInvoice goes to the documents screen with the button's documents.
        when (button) {
            is OrderPaymentItem.ButtonItem.IndividualPay ->
                navigate(NavigationCommand.DirectionsCommand(ActionOrderFragmentToOrderPaymentDialog(button.orderPaymentBottomSheetDialogModel), null))
            OrderPaymentItem.ButtonItem.Refund -> navigate(NavigationCommand.DirectionsCommand(ActionOnlyNavDirections(R.id.action_orderFragment_to_refundOrderDialog), null))
            is OrderPaymentItem.ButtonItem.LegalInvoice -> downloadDocuments(button.documents)
        }
    }

    fun openDocuments(documents: List<DocumentItem>) = downloadDocuments(documents)

    fun showQrCode(qrCode: String) = navigate(NavigationCommand.DirectionsCommand(ActionOrderFragmentToOrderQrCodeBottomSheetDialog(qrCode), null))

    fun openAllSbpBanks() {
        // Any non-Success value or null gives an empty list, so the screen still opens.
        val banks = (sbpBankMembers.value as? Result2.Success)?.data.orEmpty()
        navigate(NavigationCommand.DirectionsCommand(ActionOrderFragmentToSbpAllBanksFragment(orderClue, banks.toTypedArray()), null))
    }

    fun openLegalPayer(field: OrderPaymentItem.FieldItem.LegalField) {
        // The directions are built inline. inn and kpp are cast to String? so bundleOf receives
        // them as typed nulls next to the name.
        navigate(NavigationCommand.DirectionsCommand(object : NavDirections {
            override val actionId = R.id.action_orderFragment_to_legalPayerDialog
            override val arguments = bundleOf("name" to field.name, "inn" to null as String?, "kpp" to null as String?)
        }, null))
    }

    /**
     * outDestinations turns the product's code into the directions to navigate to.
     */
    fun openProduct(product: OrderDetailsProduct) = navigate(outDestinations.fetchById(product.code))

    /**
     * Both identifiers are passed in this order to fetchByIds.
     */
    fun openFenvaLin(warehouseId: String, warehouseGroupId: String) = navigate(outDestinations.fetchByIds(warehouseId, warehouseGroupId))

    /** The cart tab, through the app's cart link. */
    fun openCart() = navigate(inDestinations.toCart())
}
