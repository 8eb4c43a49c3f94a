/*
 * Shows one order's details screen and turns the view model's LiveData results into UI: a state
 * flipper, a progress/result dialog, snackbars, dialogs and analytics events. Nav args seed the
 * view model and start the first load. Each Success of orderState refreshes the toolbar and the
 * item list and may log the screen view. Child dialogs and screens report back through fragment
 * result listeners and call the view model, which publishes new results for the observers here. A
 * reload flag and a per-start tracking flag hold state across lifecycle callbacks.
 */
package ru.cynetro.petrovich.orders.presentation.order

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import dialogs.LoadableResultDialog
import downloads.FileDownloadListener
import app.network.error.BaseError
import app.format.DateFormatters
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import app.order.navigation.OrderFragmentArgs
import app.order.navigation.OrderNumberCopyClickListener
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentsDownloadsPlugin
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.utils.permissions.StoragePermissionsCheckHelper
import util.result.Result2 as LoadableResult
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbar
import ru.cynetro.petrovich.commonui.extensions.showInfoSnackbar
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.databinding.FragmentOrderBinding
import ru.cynetro.petrovich.orders.presentation.order.cancel.CancelOrderDialog
import ru.cynetro.petrovich.orders.presentation.order.content.OrderDetailsAdapter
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
import orders.filter.SberPayHelper
import app.ui.extensions.addDrawableDivider
import app.ui.extensions.setDebouncedClickListener
import app.ui.extensions.setOnRefreshAction

class OrderFragment :

    BaseFragment(R.layout.fragment_order) {

    /**
     * Handed to the documents downloads plugin; the receipt flow uses its own helper on the next
     * line.
     */
    lateinit var storagePermissionCheckHelper: StoragePermissionsCheckHelper
    lateinit var storagePermissionCheckHelperForReceipt: StoragePermissionsCheckHelper
    lateinit var orderAdapter: OrderDetailsAdapter
    lateinit var dateFormatter: DateFormatters
    lateinit var sberPayHelper: SberPayHelper

    private val viewModel: OrderViewModel by appViewModels()

    private val binding by viewBinding(FragmentOrderBinding::bind)

    val isNavigationEnabled: Boolean = true
    private val navArgs by navArgs<OrderFragmentArgs>()

    /**
     * Lazy because requireContext() needs an attached fragment; one dialog instance is shared by
     * every result stream, so a later result replaces whatever an earlier one showed.
     */
    private val loadableResultDialog by lazy {
        LoadableResultDialog(requireContext())
    }

    /**
     * Set once a screen view is logged and cleared in onStop, so each start logs at most one
     * screen view.
     */
    private var screenViewTracked: Boolean = false

    override fun injectDependencies() {
        // A null number becomes an empty string; the view model must hold these ids before
        // loadData() runs.
        viewModel.setOrderInfo(navArgs.clue, navArgs.hash, navArgs.orderId, navArgs.number.orEmpty())
        viewModel.loadData()
    }

    override fun trackScreenView() {
        // screen view is tracked manually once the order is loaded
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.ORDER

    /**
     * The receipt permission helper passes its grant result to the view model and is added as a
     * lifecycle observer so it receives the fragment's lifecycle callbacks.
     */
    override fun initPlugins() {
        super.initPlugins()
        addPlugin(createDocumentsDownloadsPlugin())

        storagePermissionCheckHelperForReceipt.observe(this) { granted ->
            viewModel.onRequestPermissionsResult(granted)
        }
        lifecycle.addObserver(storagePermissionCheckHelperForReceipt)
    }

    override fun bindViewModel() = with(viewModel) {
        observeNavigationCommands()

        // Partial (loading) results are kept out of the shared dialog, so loading of the order
        // shows only through the flipper and swipe refresh, while Success and Failure still reach
        // the dialog.
        observeLiveData(orderState) { result ->
            binding.stateViewFlipper.setStateFromResult(result, binding.swipeRefreshLayout)
            if (result !is LoadableResult.Partial) {
                loadableResultDialog.onResult(result)
            }
            if (result is LoadableResult.Success) {
                val content = result.data ?: return@observeLiveData
                val order = content.order
                // When the loaded order's clue and id differ, the view model is seeded again from
                // the loaded order, replacing the values that came from nav args; a null orderId
                // is stored as an empty string.
                if (order.orderClue != order.orderId) {
                    setOrderInfo(order.orderClue, order.hash, order.orderId.orEmpty(), order.order1cNumber)
                }
                updateToolbarTexts(order.order1cNumber, order.createdDate)
                setupToolbarClickListener(order.order1cNumber, order)
                orderAdapter.submitList(content.orderItems)
                // Screen tracking runs here as well as in onStart, because the status it needs
                // exists only after a Success.
                trackOrderScreenView()
            }
        }

        // Loading reasons shows the progress dialog; on success the reasons (empty list if null)
        // go to requestCancelOrder, while a failure still calls cancelOrder, just without the
        // reasons.
        observeLiveData(cancelReasons) { result ->
            when (result) {
                is LoadableResult.Partial -> loadableResultDialog.showLoading()
                is LoadableResult.Success -> {
                    loadableResultDialog.hide()
                    viewModel.requestCancelOrder(result.data.orEmpty())
                }
                is LoadableResult.Failure -> viewModel.cancelOrder()
            }
        }

        observeLiveData(cancelOrder) { result ->
            when (result) {
                is LoadableResult.Partial -> loadableResultDialog.showLoading()
                is LoadableResult.Success -> {
                    this@OrderFragment.analyticsManager.trackEvent(FbAmOrderCancelEvent(navArgs.orderId))
                    loadableResultDialog.hide()
                    // After a successful cancel the view model is told the order changed, so the
                    // order can be reloaded.
                    viewModel.notifyOrderChange()
                }
                is LoadableResult.Failure -> {
                    loadableResultDialog.hide()
                    showErrorMessage(result.error)
                }
            }
        }

        // Payment and paid-later links share one handler; the loan link goes through a separate
        // one that opens the page with the loan flag set.
        observeLiveData(paymentUrl) { result -> handlePayment(result) }
        observeLiveData(paidLaterUrl) { result -> handlePayment(result) }
        observeLiveData(loanUrl) { result -> handleLoanPayment(result) }
        observeLiveData(refundResult) { result -> handleRefund(result) }
        observeLiveData(sbpBankMembers) { result -> handleSpbBanks(result) }
        observeLiveData(repeatOrder) { result -> handleRepeatOrder(result) }
        observeLiveData(sberPayUrl) { result -> handleRegisterSberPay(result) }

        // Every result goes to the shared dialog. On success, a download not served from cache is
        // logged and handed to the activity's listener if there is a URI, and both fresh and
        // cached files are then opened.
        observeLiveData(documentDownload) { result ->
            loadableResultDialog.onResult(result)

            if (result is LoadableResult.Success) {
                val downloadResult = result.data ?: return@observeLiveData
                val isExternal = downloadResult.fromCache
                val uri = downloadResult.uri
                val fileName = downloadResult.fileName

                if (!isExternal) {
                    val event = FbAmOrderFilesDownloadEvent(viewModel.orderId, fileName)
                    this@OrderFragment.analyticsManager.trackEvent(event)

                    if (uri != null) {
                        (activity as? FileDownloadListener)?.onFileDownloaded(uri, fileName)
                    }
                }

                viewModel.openDownloadedFile(downloadResult)
            }

            if (result is LoadableResult.Failure) {
                showErrorMessage(result.error)
            }
        }

        // Receipt flow: the view model asks for storage permission through this event, and the
        // grant event below sets the permission flag and prints the receipt.
        observeLiveData(requestStoragePermissionEvent) {
            storagePermissionCheckHelperForReceipt.requestPermissions()
        }

        observeLiveData(storagePermissionGrantedEvent) {
            // Copies the current permission state into the view model right before printing.
            viewModel.awaitExternalStorageWritePermission =
                storagePermissionCheckHelperForReceipt.hasPermissions()
            viewModel.printReceipt()
        }

        observeLiveData(receiptUnavailableEvent) {
            showErrorSnackbar(getString(R.string.error_receipt_available_tomorrow))
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before notifying, so returning from SberPay triggers a single
        // reload, and the next resume does not.
        if (viewModel.needReloadOnResume) {
            viewModel.needReloadOnResume = false
            viewModel.notifyOrderChange()
        }
    }

    override fun onStart() {
        super.onStart()
        // Retries tracking on each start; it does nothing if the order has not loaded yet.
        trackOrderScreenView()
    }

    override fun onStop() {
        // Resetting here lets the next onStart log the screen again.
        screenViewTracked = false
        super.onStop()
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            root.fitTopInsetsWithPadding()
            subscribeFragmentResultListeners()
            setupToolbar()
            setupRecyclerView()
            // Pull to refresh calls loadData(false), while the error-state retry uses loadData()
            // with its default argument.
            swipeRefreshLayout.setOnRefreshAction {
                viewModel.loadData(false)
            }
            stateViewFlipper.setRetryMethod { viewModel.loadData() }
        }
    }

    /**
     * The setter lambda lets the plugin install its own document click handler on the adapter, and
     * trackOrderDownloadFile is passed in as its download callback.
     */
    private fun createDocumentsDownloadsPlugin() = DocumentsDownloadsPlugin(
        this,
        viewModelFactory,
        storagePermissionCheckHelper,
        { orderAdapter.onOrderDocumentClick = it },
        false,
        ::trackOrderDownloadFile,
    )

    private fun trackOrderDownloadFile(fileName: String) {
        // Logs the same event that the documentDownload observer sends for a non-cached download.
        analyticsManager.trackEvent(FbAmOrderFilesDownloadEvent(viewModel.orderId, fileName))
    }

    private fun subscribeFragmentResultListeners() {
        // Cancel confirmations and closing the payment web page both notify the view model of a
        // change, while refund confirmations call refund.
        CancelOrderDialog.setCancelResultListener(this, viewModel::notifyOrderChange)
        RefundOrderDialog.setRefundResultListener(this, viewModel::refund)
        PaymentWebViewFragment.setFragmentResultListener(this, viewModel::notifyOrderChange)
        OrderPaymentBottomSheetDialog.setFragmentOrderMoreResultListener(this, viewModel::handlePayAction)
        // The SBP dialog and the all-banks screen both report through handleSbpResult.
        SbpPaymentDialog.setResultListener(this, ::handleSbpResult)
        SbpAllBanksFragment.setFragmentResultListener(this, ::handleSbpResult)
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // created is in epoch seconds and converted in the system time zone; 0 or a negative value
        // counts as unknown and clears the subtitle, and 86400 gives 2 January 1970 when the zone
        // is UTC.
        updateToolbarTexts(navArgs.number, navArgs.created.takeIf { it > 0 }?.let { LocalDate.ofInstant(Instant.ofEpochSecond(it), ZoneId.systemDefault()) })
        // Passing a null order sets up only the copy-number item; the more menu is wired later,
        // when a loaded order is available.
        setupToolbarClickListener(navArgs.number, null)
        OrderMoreBottomSheetDialog.setResultListener(this, viewModel::handleOrderMoreAction)
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            orderAdapter.apply {
                onShowAllDocumentsClickListener = { documents -> viewModel.openDocuments(documents) }
                onRouteClickListener = this@OrderFragment::openRoute
                onFenvaLinClickListener = viewModel::openFenvaLin
                onProductClick = viewModel::openProduct
                onLegalNameClickListener = viewModel::openLegalPayer
                onPaymentButtonClickListener = viewModel::handlePaymentButtonClick
                onShowQrCodeClick = viewModel::showQrCode
                onDocumentClick = viewModel::resolvePermissions
            }
            // With no item animator, list updates are applied without item animations.
            itemAnimator = null
            adapter = orderAdapter
            addDrawableDivider(R.drawable.divider_order)
        }
    }

    private fun openRoute(point: GeoPoint) {
        analyticsManager.trackEvent(FbAmOrderRoutingEvent(viewModel.orderId))
        showRouteChooser(point, null)
    }

    private fun setupToolbarClickListener(orderNumber: String?, order: OrderDetails?) {
        // Without a number neither menu item gets a listener; without an order only the copy item
        // is wired.
        if (orderNumber == null) return
        binding.toolbar.menu.findItem(R.id.action_copy_order_number)
            ?.setOnMenuItemClickListener(OrderNumberCopyClickListener(this, orderNumber, order))
        if (order == null) return
        binding.toolbar.menu.findItem(R.id.action_order_more)?.setDebouncedClickListener {
            // Support is offered only for prepaid orders that have an orderId; cancellation
            // follows the order's own flag.
            val isSupportAvailable = order.isPrepaid && order.orderId != null
            OrderMoreBottomSheetDialog.newInstance(isSupportAvailable, order.isCancelable)
                .show(childFragmentManager, null)
        }
    }

    private fun updateToolbarTexts(orderNumber: String?, date: LocalDate?) {
        val toolbar = binding.toolbar
        // A null number or date sets the title or subtitle to null, clearing it.
        toolbar.title = orderNumber?.let { getString(R.string.order_toolbar_title, it) }
        toolbar.subtitle = date?.let { getString(R.string.order_toolbar_subtitle, dateFormatter.formatFullDate(it)) }
    }

    private fun showErrorMessage(error: BaseError) {
        showErrorSnackbar(error.message)
    }

    // Tracks the order screen once per start, as soon as the order status is known
    private fun trackOrderScreenView() {
        if (screenViewTracked) return
        // Reads the current orderState value; if it is not a Success or any field on the path is
        // null, the method returns without setting the flag, so a later call can still log. For
        // example, onStart before the load returns here, the first Success logs, and a
        // pull-to-refresh Success is skipped until onStop resets the flag.
        val status = (viewModel.orderState.value as? LoadableResult.Success)?.data?.order?.status?.code?.name
            ?: return
        screenViewTracked = true
        val screenName = FbAmAnalyticScreenName.ORDER
        val screenViewEvent = FbScreenViewEvent(screenName = screenName, orderStatus = status)
        val showScreenEvent = AmShowScreenEvent(screenName = screenName, orderStatus = status)
        // One call sends both the screen view event and the show screen event with the same screen
        // name and status.
        analyticsManager.trackEvent(screenViewEvent, showScreenEvent)
    }

    /**
     * Used for both paymentUrl and paidLaterUrl; a null URL becomes an empty string and the page
     * opens without the loan flag.
     */
    private fun handlePayment(result: LoadableResult<String>) {
        loadableResultDialog.onResult(result)
        if (result is LoadableResult.Failure) {
            showErrorMessage(result.error)
        }
        if (result is LoadableResult.Success) {
            viewModel.openPaymentPage(result.data.orEmpty(), false)
        }
    }

    private fun handleLoanPayment(result: LoadableResult<String>) {
        loadableResultDialog.onResult(result)
        if (result is LoadableResult.Failure) {
            showErrorMessage(result.error)
        }
        if (result is LoadableResult.Success) {
            viewModel.openPaymentPage(result.data.orEmpty(), true)
        }
    }

    private fun handleRefund(result: LoadableResult<*>) {
        // A successful refund is kept out of the shared dialog, so only loading and failure states
        // show; success triggers nothing here.
        if (result !is LoadableResult.Success) {
            loadableResultDialog.onResult(result)
        }
        if (result is LoadableResult.Failure) {
            showErrorMessage(result.error)
        }
    }

    private fun handleSpbBanks(result: LoadableResult<List<SbpBankMember>>) {
        loadableResultDialog.onResult(result)
        if (result is LoadableResult.Failure) {
            showErrorMessage(result.error)
        }
        if (result is LoadableResult.Success) {
            // A null bank list becomes an empty array, and the dialog is built with the view
            // model's current orderClue.
            SbpPaymentDialog.newInstance(viewModel.orderClue, result.data.orEmpty().toTypedArray())
                .show(childFragmentManager, null)
        }
    }

    private fun handleRepeatOrder(result: LoadableResult<Unit>) {
        loadableResultDialog.onResult(result)
        if (result is LoadableResult.Failure) {
            showErrorMessage(result.error)
        }
        if (result is LoadableResult.Success) {
            // The snackbar's action opens the cart.
            showInfoSnackbar(getString(R.string.order_repeat_done), getString(R.string.order_repeat_to_cart), action = viewModel::openCart)
        }
    }

    private fun handleRegisterSberPay(result: LoadableResult<String>) {
        loadableResultDialog.onResult(result)
        if (result is LoadableResult.Failure) {
            showErrorMessage(result.error)
        }
        if (result is LoadableResult.Success) {
            try {
                // the order is reloaded when the user comes back from SberPay
                viewModel.needReloadOnResume = true
                sberPayHelper.pay(requireContext(), result.data.orEmpty())
            } catch (e: Exception) {
                showErrorSnackbar(getString(R.string.dashboard_promo_open_error))
            }
        }
    }

    private fun handleSbpResult(result: SbpResult) {
        // Only ALL_BANKS and UPDATE lead to an action; every other result is ignored.
        when (result) {
            SbpResult.ALL_BANKS -> viewModel.openAllSbpBanks()
            SbpResult.UPDATE -> viewModel.notifyOrderChange()
            else -> Unit
        }
    }
}
