package ru.cynetro.petrovich.orders.presentation.order

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import converters.asIdString
import converters.toLocalDateOrNull
import dialogs.LoadableResultDialog
import downloads.FileDownloadHandler
import errors.UiError
import formatters.DateFormatter
import java.time.LocalDate
import app.order.navigation.OrderFragmentArgs
import orderdetails.OrderMenuItemClickListener
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentsDownloadsPlugin
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.utils.permissions.StoragePermissionsCheckHelper
import util.result.Result2 as LoadableResult
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.showError
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.applyWindowInsets
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbar
import ru.cynetro.petrovich.commonui.extensions.showSnackbar
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.databinding.FragmentOrderBinding
import ru.cynetro.petrovich.orders.presentation.order.cancel.CancelOrderDialog
import ru.cynetro.petrovich.orders.presentation.order.content.OrderAdapter
import ru.cynetro.petrovich.orders.presentation.order.more.OrderMoreBottomSheetDialog
import ru.cynetro.petrovich.orders.presentation.order.pay.OrderPaymentBottomSheetDialog
import ru.cynetro.petrovich.orders.presentation.order.refund.RefundOrderDialog
import ru.cynetro.petrovich.orders.presentation.order.sbp.SbpPaymentDialog
import ru.cynetro.petrovich.orders.presentation.order.sbp.SbpResult
import ru.cynetro.petrovich.orders.presentation.order.sbp.all.SbpAllBanksFragment
import ru.cynetro.petrovich.orders.presentation.webview.PaymentWebViewFragment
import app.orders.data.OrderDetails
import ru.cynetro.petrovich.orderscore.data.model.SbpBankMember
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.commom.AmShowScreenEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders.FbAmOrderCancelEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders.FbAmOrderFilesDownloadEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders.FbAmOrderRoutingEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.common.FbScreenViewEvent
import sberpay.SberPayHelper
import viewutils.addDividerDecoration
import viewutils.onRefresh
import viewutils.setOnClickAction

class OrderFragment :

    BaseFragment(R.layout.fragment_order) {

    lateinit var storagePermissionCheckHelper: StoragePermissionsCheckHelper
    lateinit var storagePermissionCheckHelperForReceipt: StoragePermissionsCheckHelper
    lateinit var orderAdapter: OrderAdapter
    lateinit var dateFormatter: DateFormatter
    lateinit var sberPayHelper: SberPayHelper

    private val viewModel: OrderViewModel by appViewModels()

    private val binding by viewBinding(FragmentOrderBinding::bind)

    override val isNavigationEnabled: Boolean = true
    private val navArgs by navArgs<OrderFragmentArgs>()

    private val loadableResultDialog by lazy {
        LoadableResultDialog(requireContext())
    }

    private var screenViewTracked: Boolean = false

    override fun injectDependencies() {
        // Arguments must be set before loadData, since the load needs the order identifiers. A
        // missing order number becomes an empty string.
        viewModel.setOrderArgs(navArgs.orderGuid, navArgs.orderCode, navArgs.orderId, navArgs.orderNumber.orEmpty())
        viewModel.loadData()
    }

    override fun trackScreenView() {
        // screen view is tracked manually once the order is loaded
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.ORDER

    override fun initPlugins() {
        super.initPlugins()
        addPlugin(createDocumentsDownloadsPlugin())

        // The permission result is forwarded to the view model. Adding the helper as a lifecycle
        // observer lets it follow this fragment's lifecycle.
        storagePermissionCheckHelperForReceipt.observe(this) { granted ->
            viewModel.onRequestPermissionsResult(granted)
        }
        lifecycle.addObserver(storagePermissionCheckHelperForReceipt)
    }

    override fun bindViewModel() = with(viewModel) {
        observeNavigationCommands(viewModel)

        observeLiveData(orderLiveData) { result ->
            binding.stateViewFlipper.setStateFromResult(result, binding.swipeRefreshLayout)
            // Loading is shown by the state flipper and swipe refresh, so the dialog only receives
            // the final Success or Error of an order load.
            if (result !is LoadableResult.Loading) {
                loadableResultDialog.onResult(result)
            }
            if (result is LoadableResult.Success) {
                val content = result.data
                val order = content.order
                // When the loaded order's guid differs from its id string, the view model's order
                // arguments are replaced with the loaded values, so later requests no longer
                // depend only on the navigation arguments.
                if (order.guid != order.id.asIdString()) {
                    setOrderArgs(order.guid, order.code, order.id.asIdString(), order.number)
                }
                updateToolbarTexts(order.number, order.date)
                setupToolbarClickListener(order.number, order)
                orderAdapter.submitList(content.items)
                trackOrderScreenView()
            }
        }

        // If the cancel reasons fail to load, the order is cancelled straight away without the
        // reason dialog. The loading dialog is left up for the cancel request that follows.
        observeLiveData(cancelReasonsLiveData) { result ->
            when (result) {
                is LoadableResult.Loading -> loadableResultDialog.showLoading()
                is LoadableResult.Success -> {
                    loadableResultDialog.hide()
                    viewModel.openCancelOrderDialog(result.data)
                }
                is LoadableResult.Error -> viewModel.cancelOrder()
            }
        }

        observeLiveData(cancelOrderLiveData) { result ->
            when (result) {
                is LoadableResult.Loading -> loadableResultDialog.showLoading()
                is LoadableResult.Success -> {
                    // The cancel event is tracked only after the request succeeds, never on error.
                    this@OrderFragment.analyticsManager.trackEvent(FbAmOrderCancelEvent(navArgs.orderId))
                    loadableResultDialog.hide()
                    viewModel.notifyOrderChange()
                }
                is LoadableResult.Error -> {
                    loadableResultDialog.hide()
                    showErrorMessage(result.error)
                }
            }
        }

        observeLiveData(paymentLiveData) { result -> handlePayment(result) }
        observeLiveData(loanPaymentLiveData) { result -> handleLoanPayment(result) }
        observeLiveData(refundLiveData) { result -> handleRefund(result) }
        observeLiveData(sbpBanksLiveData) { result -> handleSpbBanks(result) }
        observeLiveData(repeatOrderLiveData) { result -> handleRepeatOrder(result) }
        observeLiveData(sberPayRegisterLiveData) { result -> handleRegisterSberPay(result) }

        observeLiveData(downloadFileLiveData) { result ->
            loadableResultDialog.onResult(result)

            if (result is LoadableResult.Success) {
                val downloadResult = result.data
                val isExternal = downloadResult.isExternal
                val uri = downloadResult.uri
                val fileName = downloadResult.fileName

                // External downloads skip the download event and the activity handler. Internal
                // ones reach the handler only with a non-null uri, but every successful result is
                // still opened.
                if (!isExternal) {
                    val event = FbAmOrderFilesDownloadEvent(viewModel.orderId, fileName)
                    this@OrderFragment.analyticsManager.trackEvent(event)

                    if (uri != null) {
                        (activity as? FileDownloadHandler)?.onFileDownloaded(uri, fileName)
                    }
                }

                viewModel.openDownloadedFile(downloadResult)
            }

            if (result is LoadableResult.Error) {
                showError(result.error)
            }
        }

        observeLiveData(requestStoragePermissionEvent) {
            storagePermissionCheckHelperForReceipt.requestStoragePermission()
        }

        // The current grant state is stored before printing, so printReceipt sees whether storage
        // write is allowed.
        observeLiveData(storagePermissionGrantedEvent) {
            viewModel.awaitExternalStorageWritePermission =
                storagePermissionCheckHelperForReceipt.isStoragePermissionGranted()
            viewModel.printReceipt()
        }

        observeLiveData(receiptUnavailableEvent) {
            showErrorSnackbar(getString(R.string.error_receipt_available_tomorrow))
        }
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.needReloadOnResume) {
            // The flag is cleared before the reload so a single return triggers only one refresh.
            viewModel.needReloadOnResume = false
            viewModel.notifyOrderChange()
        }
    }

    override fun onStart() {
        super.onStart()
        // This covers a restart when the order is already loaded; the first load is tracked from
        // the order observer instead.
        trackOrderScreenView()
    }

    override fun onStop() {
        // The flag is reset here so each start produces exactly one screen view.
        screenViewTracked = false
        super.onStop()
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            root.applyWindowInsets()
            subscribeFragmentResultListeners()
            setupToolbar()
            setupRecyclerView()
            swipeRefreshLayout.onRefresh {
                // Pull-to-refresh passes false, while the retry button calls loadData with its
                // default argument.
                viewModel.loadData(false)
            }
            stateViewFlipper.setRetryMethod(viewModel::loadData)
        }
    }

    private fun createDocumentsDownloadsPlugin() = DocumentsDownloadsPlugin(
        this,
        viewModelFactory,
        storagePermissionCheckHelper,
        { orderAdapter.showDownloadProgress = it },
        false,
        ::trackOrderDownloadFile,
    )

    private fun trackOrderDownloadFile(fileName: String) {
        analyticsManager.trackEvent(FbAmOrderFilesDownloadEvent(viewModel.orderId, fileName))
    }

    private fun subscribeFragmentResultListeners() {
        CancelOrderDialog.setResultListener(this, viewModel::notifyOrderChange)
        RefundOrderDialog.setResultListener(this, viewModel::refund)
        PaymentWebViewFragment.setResultListener(this, viewModel::notifyOrderChange)
        OrderPaymentBottomSheetDialog.setResultListener(this, viewModel::handlePayAction)
        // Both SBP screens report through the same handler, so choosing all banks or an update
        // behaves the same from either.
        SbpPaymentDialog.setResultListener(this, ::handleSbpResult)
        SbpAllBanksFragment.setResultListener(this, ::handleSbpResult)
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // Back is routed through the dispatcher so registered back callbacks get the event.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Before the order loads, the toolbar is filled from the navigation arguments. With no
        // order only the first menu item gets a listener, and the second is wired after load.
        updateToolbarTexts(navArgs.orderNumber, navArgs.date.toLocalDateOrNull())
        setupToolbarClickListener(navArgs.orderNumber, null)
        OrderMoreBottomSheetDialog.setResultListener(this, viewModel::handleOrderMoreAction)
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            orderAdapter.apply {
                onDocumentsClick = { documents -> viewModel.openDocuments(documents) }
                onRouteClick = this@OrderFragment::openRoute
                onFenvaLinClick = viewModel::openFenvaLin
                onProductClick = viewModel::openProduct
                onLegalPayerClick = viewModel::openLegalPayer
                onPaymentButtonClick = viewModel::handlePaymentButtonClick
                onQrCodeClick = viewModel::showQrCode
                onDocumentClick = viewModel::resolvePermissions
            }
            // With no item animator, resubmitting the list runs no change animations.
            itemAnimator = null
            adapter = orderAdapter
            addDividerDecoration(2131231357)
        }
    }

    private fun openRoute(point: GeoPoint) {
        analyticsManager.trackEvent(FbAmOrderRoutingEvent(viewModel.orderId))
        showRoute(point, null)
    }

    private fun setupToolbarClickListener(orderNumber: String?, order: OrderDetails?) {
        if (orderNumber == null) return
        binding.toolbar.menu.findItem(2131361915)
            ?.setOnMenuItemClickListener(OrderMenuItemClickListener(this, orderNumber, order))
        // The more menu needs the loaded order for its support and cancel flags.
        if (order == null) return
        binding.toolbar.menu.findItem(2131361949)?.setOnClickAction {
            // Support is offered only when the order also has an id.
            val isSupportAvailable = order.isSupportAvailable && order.id != null
            OrderMoreBottomSheetDialog.newInstance(isSupportAvailable, order.isCancelable)
                .show(childFragmentManager, null)
        }
    }

    private fun updateToolbarTexts(orderNumber: String?, date: LocalDate?) {
        val toolbar = binding.toolbar
        // A null number or date clears the title or subtitle rather than leaving stale text.
        toolbar.title = orderNumber?.let { getString(2132017974, it) }
        toolbar.subtitle = date?.let { getString(2132017970, dateFormatter.format(it)) }
    }

    private fun showErrorMessage(error: UiError) {
        showError(error, bottomMargin = snackbarBottomMargin)
    }

    // Tracks the order screen once per start, as soon as the order status is known
    private fun trackOrderScreenView() {
        // Without a loaded order there is no status yet. The method returns without setting the
        // flag, so the order observer can track it once the data arrives.
        if (screenViewTracked) return
        val status = (viewModel.orderLiveData.value as? LoadableResult.Success)?.data?.order?.status?.code
            ?: return
        screenViewTracked = true
        val screenName = FbAmAnalyticScreenName.ORDER
        val screenViewEvent = FbScreenViewEvent(screenName = screenName, screenParameter = status)
        val showScreenEvent = AmShowScreenEvent(screenName = screenName, screenParameter = status)
        analyticsManager.trackEvent(screenViewEvent, showScreenEvent)
    }

    private fun handlePayment(result: LoadableResult<String>) {
        loadableResultDialog.onResult(result)
        if (result is LoadableResult.Error) {
            showErrorMessage(result.error)
        }
        if (result is LoadableResult.Success) {
            viewModel.openPaymentUrl(result.data, false)
        }
    }

    private fun handleLoanPayment(result: LoadableResult<String>) {
        loadableResultDialog.onResult(result)
        if (result is LoadableResult.Error) {
            showErrorMessage(result.error)
        }
        if (result is LoadableResult.Success) {
            viewModel.openPaymentUrl(result.data, true)
        }
    }

    private fun handleRefund(result: LoadableResult<*>) {
        // A successful refund is not passed to the loading dialog; only Loading and Error reach
        // it.
        if (result !is LoadableResult.Success) {
            loadableResultDialog.onResult(result)
        }
        if (result is LoadableResult.Error) {
            showErrorMessage(result.error)
        }
    }

    private fun handleSpbBanks(result: LoadableResult<List<SbpBankMember>>) {
        loadableResultDialog.onResult(result)
        if (result is LoadableResult.Error) {
            showErrorMessage(result.error)
        }
        if (result is LoadableResult.Success) {
            // The bank list is passed to the dialog as an array.
            SbpPaymentDialog.newInstance(navArgs.orderGuid, result.data.toTypedArray())
                .show(childFragmentManager, null)
        }
    }

    private fun handleRepeatOrder(result: LoadableResult<Unit>) {
        loadableResultDialog.onResult(result)
        if (result is LoadableResult.Error) {
            showErrorMessage(result.error)
        }
        if (result is LoadableResult.Success) {
            showSnackbar(
                getString(2132018300),
                getString(2132018357),
                snackbarBottomMargin,
                onAction = viewModel::openCart,
            )
        }
    }

    private fun handleRegisterSberPay(result: LoadableResult<String>) {
        loadableResultDialog.onResult(result)
        if (result is LoadableResult.Error) {
            showErrorMessage(result.error)
        }
        if (result is LoadableResult.Success) {
            try {
                // the order is reloaded when the user comes back from SberPay
                viewModel.needReloadOnResume = true
                sberPayHelper.openSberPay(requireContext(), result.data)
            } catch (e: Exception) {
                showErrorSnackbar(getString(2132017852), bottomMargin = snackbarBottomMargin)
            }
        }
    }

    private fun handleSbpResult(result: SbpResult) {
        when (result) {
            SbpResult.ALL_BANKS -> viewModel.openAllSbpBanks()
            // Any other SBP result is ignored.
            SbpResult.UPDATE -> viewModel.notifyOrderChange()
            else -> Unit
        }
    }
}
