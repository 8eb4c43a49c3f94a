/*
 * Shows one estimate, whose id comes from the navigation arguments, as a header, a tabbed pager of
 * pages, a footer with totals and an empty state, and switches between loading and error states
 * through a state flipper. onSetupLayout wires the views and the dialog result listeners and
 * starts the load. initPlugins registers operation plugins whose hosts store callback objects in
 * the lateinit listeners. onBindViewModel then observes view-model LiveData for the estimate, item
 * operations, file download and sharing, and cart actions. Child fragments that implement
 * EstimateView are driven by iterating childFragmentManager, and they call back through
 * EstimateFragmentCallbacks. Page bottom padding is measured from the footer after layout and
 * cached in footerHeight, and a change marker goes back to the caller on destroy.
 */
package ru.cynetro.petrovich.profile.presentation.estimate

import estimate.toAnalyticsScreenName
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.core.app.ShareCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import dialogs.LoadableResultDialog
import downloads.FileDownloadListener
import app.estimate.model.Estimate
import operations.CartViewBase as EstimateOperationsHandler
import operations.EstimateOperationsListener as OnEstimateOperationsClickListener
import estimate.ui.EstimateFragmentArgs
import estimate.ui.EstimateFragmentCallbacks
import estimate.ui.EstimateButtonClickListener
import estimate.ui.EstimateCopyRunnable
import estimate.ui.EstimateRenameRunnable
import estimate.ui.EstimateTabConfigurationListener
import estimate.ui.EstimateView
import estimate.ui.EstimatePagerAdapter as PagesAdapter
import app.numeric.orZero
import extensions.toLocalDate
import app.format.DateFormatters as DateFormatter
import app.format.PriceFormatter
import java.io.File
import javax.inject.Inject
import util.result.Result2 as LoadableResult
import logging.ErrorLogger
import app.plugin.EstimateOperationsPlugin2 as EstimateOperationsPluginHost
import app.plugin.TordeTecOperationsPlugin2 as TordeTecOperationsPluginHost
import plugins.OneShotActionPlugin
import estimate.presentation.EstimateSelectListener as TordeTecOperationsHandler
import estimate.presentation.EstimateLoadCallback
import estimate.presentation.EstimateAndStageCallback
import estimate.presentation.ProductInfoListener
import estimate.presentation.EstimateProductListener as OnTordeTecOperationsClickListener
import estimate.presentation.EstimateAndStage as RemoveStageResult
import ru.cynetro.petrovich.commoncore.utils.permissions.StoragePermissionsCheckHelper
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.show
import ru.cynetro.petrovich.commonui.extensions.showInfoSnackbar
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemType
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageItemLocalType
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.estimatescore.pluginframework.EstimateOperationsPlugin
import ru.cynetro.petrovich.estimatescore.pluginframework.TordeTecOperationsPlugin
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleDialogFragment
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleMode
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import ru.cynetro.petrovich.profile.R
import app.ui.binding.FragmentEstimateBinding
import ru.cynetro.petrovich.profile.presentation.estimate.actionsfullonestimate.ActionFullOnEstimate
import ru.cynetro.petrovich.profile.presentation.estimates.EstimatesChangedType
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.estimate.FbAmEstimateCardDownloadEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.estimate.FbAmEstimateCardShareEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.estimate.FbAmEstimateDeleteJobEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.estimate.FbAmEstimateDeleteProductEvent

/**
 * Implements EstimateFragmentCallbacks so child pages can read the current estimate and id and
 * route item actions back here. The lateinit listeners below are only set in initPlugins, so
 * callbacks that read them must not run earlier.
 */
class EstimateFragment : BaseFragment(R.layout.fragment_estimate),
    EstimateFragmentCallbacks {

    private val binding by viewBinding(FragmentEstimateBinding::bind)

    /**
     * Provides the estimate id plus the count, created time and title, so the header can be filled
     * before the estimate loads.
     */
    private val args: EstimateFragmentArgs by navArgs()

    /**
     * Holds the loaded estimate, which this fragment reads synchronously through
     * currentEstimate(), along with the change type and the flags used below.
     */
    internal val viewModel: EstimateViewModel by appViewModels()
    val bottomInsetEnabled = true
    /**
     * Wraps the share navigation in runOnce and is registered as a plugin in initPlugins.
     */
    private val shareActionPlugin = OneShotActionPlugin()
    /**
     * Lazy because requireContext only works once the fragment is attached. This single dialog
     * shows loading and results for every operation observed below.
     */
    private val loadableResultDialog by lazy { LoadableResultDialog(requireContext()) }
    /**
     * Extra spacing added to the measured footer height in updateFooterPadding; lazy because
     * resources need an attached fragment.
     */
    private val padding16 by lazy { resources.getDimensionPixelOffset(R.dimen.padding_16) }

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var priceFormatter: PriceFormatter
    /**
     * Assigned by the EstimateOperationsPlugin host in initPlugins and used when the title dialog
     * returns a rename or copy.
     */
    lateinit var onEstimateOperationsClickListener: OnEstimateOperationsClickListener

    @Inject
    lateinit var storagePermissionCheckHelper: StoragePermissionsCheckHelper
    /**
     * Kept so the mediator can be detached when the adapter is first created and again when the
     * view is destroyed.
     */
    var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Created in initPlugins; onProductSelected adds more item-state helpers to it later.
     */
    lateinit var tordeTecOperationsPlugin: TordeTecOperationsPlugin
    /**
     * Assigned by the plugin host in initPlugins; showStageOrItem, deleteItem, getProductsState
     * and the quantity result listener read it, so they throw if called before that assignment.
     */
    lateinit var onTordeTecOperationsClickListener: OnTordeTecOperationsClickListener
    /**
     * Cached bottom padding in pixels (footer height plus bottom margin plus padding16); zero
     * means not measured yet, which makes updateFooterPadding measure even when not forced.
     */
    var footerHeight = 0

    /**
     * The header is bound from the arguments before anything loads, so the title shows at once;
     * the result listeners are registered here so dialog results reach this fragment once it is
     * started.
     */
    override fun onSetupLayout(bundle: Bundle?) {
        with(binding) {
            root.fitTopInsetsWithPadding()
            toolbar.setNavigationOnClickListener(EstimateButtonClickListener(this@EstimateFragment))
            bindHeader(args.countProducts, args.created, args.title)
            // Retrying from the error state reloads the same estimate id.
            stateFlipper.setRetryMethod { viewModel.getEstimate(args.id) }
            setupEmptyState()
            button.setOnClickListener { viewModel.handleAddToCartClick() }
            // Swiping is disabled, so pages change only when a tab is selected through the
            // mediator.
            pager.isUserInputEnabled = false
            footer.setupView(priceFormatter)
            initActionsFullOnEstimateResultListener()
            initCreateEstimateTitleResultListener()
            initChangeProductQuantityResultListener()
            // Marks the change type as ONLY_ONE up front, so onDestroy reports a change even when
            // nothing is edited on this screen.
            if (args.needUpdateEstimates) {
                viewModel.updateChangedType(EstimatesChangedType.ONLY_ONE)
            }
            // The estimate loads with each view, so a return from another screen shows what changed there.
            reloadEstimate()
        }
    }

    /**
     * Called during setup and through EstimateFragmentCallbacks, so a child page can reload the
     * same estimate id.
     */
    override fun reloadEstimate() {
        viewModel.getEstimate(args.id)
    }

    /**
     * Each operations plugin takes the view model as its operations handler. Each host gets a
     * callback object back from its plugin and stores it in a lateinit field of this fragment.
     */
    override fun initPlugins() {
        super.initPlugins()

        addPlugin(shareActionPlugin)
        addPlugin(EstimateOperationsPlugin(this, viewModelFactory, object : EstimateOperationsPluginHost {
            override fun getOperations(): EstimateOperationsHandler = viewModel

            override fun setListener(onEstimateOperationsClickListener: EstimateOperationsPlugin.EstimateOperationsCallbacks) {
                this@EstimateFragment.onEstimateOperationsClickListener = onEstimateOperationsClickListener
            }
        }))
        // The screen name is resolved each time from the current pager page, falling back to
        // ESTIMATE_ITEM when getCurrentScreenName returns null because there is no view or no
        // adapter yet.
        tordeTecOperationsPlugin =
            TordeTecOperationsPlugin(
                this,
                viewModelFactory,
                object : TordeTecOperationsPluginHost {
                    override fun setProductsListener(
                        onTordeTecOperationsClickListener: TordeTecOperationsPlugin.PluginCallbacks
                    ) {
                        this@EstimateFragment.onTordeTecOperationsClickListener =
                            onTordeTecOperationsClickListener
                    }

                    override fun getProductsOperations(): TordeTecOperationsHandler = viewModel
                },
                args.id,
                {},
                getScreenName = { getCurrentScreenName() ?: FbAmAnalyticScreenName.ESTIMATE_ITEM }
            ).apply { productListener = viewModel }

        // When a product's info reports zero quantity in the estimate, children are told the
        // product type changed, and the footer may be re-measured in onItemTypeChanged.
        tordeTecOperationsPlugin.addItemStatesHelper(object : ProductInfoListener {
            override fun onProductInfoClick(itemEstimateProductInfo: ItemEstimateProductInfo) {
                if (itemEstimateProductInfo.qtyInEstimate == 0.0) {
                    onItemTypeChanged(EstimateItemType.PRODUCT)
                }
            }
        })
        // Handles the result of a stage operation: children open the returned stage or item, then
        // the footer is re-measured only when the affected section may now be empty.
        tordeTecOperationsPlugin.stateListener =
            object : EstimateAndStageCallback {
                override fun onResult(result: LoadableResult<RemoveStageResult>) {
                    loadableResultDialog.onResult(result)
                    if (result is LoadableResult.Success) {
                        val stage = result.data!!.estimateStageOrItem
                        childFragmentManager.fragments.forEach {
                            if (it is EstimateView)
                                it.openStageOrItem(stage)
                        }
                        // Example: removing the last regular product leaves countProducts at 0, so
                        // the PRODUCTS branch forces a new measurement. A null local type always
                        // forces one, BRO_PRODUCTS never changes the padding, and services
                        // re-measure only when countServices reaches 0.
                        when (stage.estimateStageItemLocalType) {
                            null -> {
                                viewModel.updateChangesTime()
                                updateFooterPadding(forceUpdate = true)
                            }
                            EstimateStageItemLocalType.PRODUCTS -> {
                                viewModel.updateChangesTime()
                                if (viewModel.currentEstimate().countProducts == 0L) {
                                    updateFooterPadding(forceUpdate = true)
                                }
                            }
                            EstimateStageItemLocalType.BRO_PRODUCTS -> {}
                            EstimateStageItemLocalType.SERVICES_AND_BRO_SERVICES -> {
                                if (viewModel.currentEstimate().countServices == 0L) {
                                    updateFooterPadding(forceUpdate = true)
                                }
                            }
                        }
                    }
                }
            }
        // After a successful estimate load by the plugin, the pages refresh their products as if
        // the product type had changed.
        tordeTecOperationsPlugin.stateConsumer =
            object : EstimateLoadCallback {
                override fun onResult(result: LoadableResult<Estimate>) {
                    loadableResultDialog.onResult(result)
                    if (result is LoadableResult.Success) {
                        onItemTypeChanged(EstimateItemType.PRODUCT)
                    }
                }
            }
        addPlugin(tordeTecOperationsPlugin)

        // The permission result is forwarded to the view model, and adding the helper as a
        // lifecycle observer ties it to this fragment's lifecycle.
        storagePermissionCheckHelper.observe(this) { isGranted ->
            viewModel.onRequestPermissionsResult(isGranted)
        }
        lifecycle.addObserver(storagePermissionCheckHelper)
    }

    /**
     * Each observer below maps one view-model stream to UI. Most of them share
     * loadableResultDialog for loading and result display and show a parsed snackbar on Error.
     */
    override fun onBindViewModel() {
        viewModel.observeNavigationCommands()

        // Every result updates the menu visibility, the state flipper and the footer; only Success
        // goes on to bind the data.
        observeLiveData(viewModel.estimateResultView) { result ->
            val hasResult = result is LoadableResult.Success
            with(binding) {
                toolbar.menu.forEach { item ->
                    item.isVisible = result is LoadableResult.Success
                }
                stateFlipper.setStateFromResult(result)
                // On Success this value is overridden below by the emptiness check.
                footer.isVisible = hasResult
                if (result !is LoadableResult.Success) return@observeLiveData

                val value = result.data!!

                bindHeader(value.countProducts, value.created, value.title)

                // The click listener is attached again on each success; returning true marks the
                // click as handled.
                val orderMenuItem = toolbar.menu.findItem(R.id.ordersEstimate)
                orderMenuItem?.setOnMenuItemClickListener {
                    viewModel.onActionsMenuClick()
                    true
                }

                // A null countItems counts as 0 through orZero, so an estimate without an item
                // count shows the empty view and hides the container and footer.
                val isEmpty = viewModel.currentEstimate().countItems.orZero() == 0L
                container.isVisible = !isEmpty
                footer.isVisible = !isEmpty
                emptyView.isVisible = isEmpty

                // The adapter is created only once per view, and only after the estimate has
                // items, so an estimate that starts empty gets its pages on the first load that
                // has items.
                if (pager.adapter == null && viewModel.currentEstimate().countItems.orZero() != 0L) {
                    tabLayoutMediator?.detach()

                    // Adds one extra page for building or renovation calculations; building wins
                    // if both flags are set, and the contains check keeps the page from being
                    // added twice.
                    val pagesAdapter = PagesAdapter(this@EstimateFragment).apply {
                        if (value.isBuildingCalculation) {
                            if (!pages.contains(EstimatePage.WORK_TYPES))
                                pages.add(EstimatePage.WORK_TYPES)
                        } else if (value.isRenovationCalculation) {
                            if (!pages.contains(EstimatePage.ROOMS))
                                pages.add(EstimatePage.ROOMS)
                        }
                    }

                    pager.apply {
                        this.adapter = pagesAdapter
                        // Keeps one page on each side of the current one created.
                        this.offscreenPageLimit = 1
                    }

                    // Created after the adapter is set, because TabLayoutMediator.attach requires
                    // the pager to have an adapter.
                    tabLayoutMediator = TabLayoutMediator(tabs, pager, EstimateTabConfigurationListener(pagesAdapter))
                        .also { it.attach() }

                    // A pending refresh makes the existing children reload, then clears the flag
                    // so it runs once. With no products left, the footer is also re-measured.
                    if (viewModel.isRefreshNeeded) {
                        viewModel.updateChangesTime()
                        childFragmentManager.fragments.forEach {
                            if (it is EstimateView)
                                it.refreshEstimate()
                        }
                        viewModel.isRefreshNeeded = false

                        if (value.countProducts == 0L) {
                            updateFooterPadding(forceUpdate = true)
                        }
                    }
                }

                // The footer totals are bound on every success; padding reuses the cached height
                // unless nothing has been measured yet.
                footer.bindEstimate(value)

                updateFooterPadding(forceUpdate = false)
            }
        }

        // Operation results pass through the shared dialog, and success data goes back to the view
        // model.
        observeLiveData(viewModel.operationResultView) { result ->
            loadableResultDialog.onResult(result)
            if (result is LoadableResult.Success) {
                viewModel.onEstimateOperationResult(result.data!!)
            }
        }

        // A single type change tells children to refresh that type; errors show a parsed snackbar.
        observeLiveData(viewModel.itemTypesResultView) { result ->
            loadableResultDialog.onResult(result)
            if (result is LoadableResult.Success) {
                onItemTypeChanged(result.data!!.type)
            } else if (result is LoadableResult.Error) {
                showParsedErrorSnackbar(result.trace)
            }
        }

        // Several types changed at once: each one is applied, then one forced footer measurement
        // follows, whatever the per-type checks decided.
        observeLiveData(viewModel.itemsTypesResultView) { result ->
            loadableResultDialog.onResult(result)
            if (result is LoadableResult.Success) {
                for (type in result.data!!) {
                    onItemTypeChanged(type)
                }
                updateFooterPadding(forceUpdate = true)
            } else if (result is LoadableResult.Error) {
                showParsedErrorSnackbar(result.trace)
            }
        }

        // refreshEvent asks for storage permission and dismissEvent starts the download; the
        // DOWNLOAD_AS_XLS action picks one of them based on isPermissionGranted.
        observeLiveData(viewModel.refreshEventView) { storagePermissionCheckHelper.requestPermissions() }

        observeLiveData(viewModel.dismissEventView) {
            viewModel.downloadEstimateFile()
        }

        // Loading shows the dialog. Success hides it, reports files that did not come from cache
        // to a hosting activity that implements FileDownloadListener, and opens the file. A null
        // uri only hides the dialog.
        observeLiveData(viewModel.downloadResultView) { result ->
            if (result is LoadableResult.Loading) {
                loadableResultDialog.showLoading()
            } else if (result is LoadableResult.Success) {
                val file = result.data!!
                val uri = file.uri
                loadableResultDialog.hide()
                if (uri != null) {
                    if (!file.fromCache) (activity as? FileDownloadListener)?.onFileDownloaded(uri, file.fileName)
                    viewModel.openFile(uri)
                }
            } else if (result is LoadableResult.Error) {
                loadableResultDialog.hide()
                showParsedErrorSnackbar(result.trace)
            }
        }

        // The MIME type is looked up from the uri's extension and can be null when the extension
        // is missing or unknown, which leaves the intent without a type.
        observeLiveData(viewModel.shareUriView) { uri ->
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
            // Opens the downloaded file in an external viewer
            val share = ShareCompat.IntentBuilder(requireActivity())
                .setStream(uri)
                .setType(mimeType)
                .intent
                .setAction(Intent.ACTION_VIEW)
                .setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // With no app able to handle the intent, the exception is logged and a snackbar shows
            // the file name taken from the uri path; nothing is shown when the uri has no path.
            try {
                startActivity(share)
            } catch (e: ActivityNotFoundException) {
                ErrorLogger.log(e)
                uri.path?.let {
                    showErrorSnackbar(
                        getString(R.string.unresolved_file_type, File(it).name)
                    )
                }
            }
        }

        // Offers two choices: add to the current cart through estimateCartMerge, or the
        // new-estimate choice, which EstimateRewriteClickListener handles.
        observeLiveData(viewModel.copyEventView) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.estimate_item_to_shared_title)
                .setMessage(R.string.estimate_item_to_shared_message)
                .setPositiveButton(R.string.add_to_current) { _, _ ->
                    viewModel.estimateCartMerge()
                }
                .setNegativeButton(R.string.new_estimate, EstimateRewriteClickListener(this))
                .show()
        }

        // Results of adding to the cart and of merging share identical dialog and snackbar
        // handling.
        observeLiveData(viewModel.cartResultView) { result ->
            if (result is LoadableResult.Loading) {
                loadableResultDialog.showLoading()
            } else if (result is LoadableResult.Success) {
                loadableResultDialog.hide()
                showInfoSnackbar(getString(R.string.data_updated))
            } else if (result is LoadableResult.Error) {
                loadableResultDialog.hide()
                showParsedErrorSnackbar(result.trace)
            }
        }

        observeLiveData(viewModel.cartMergeResultView) { result ->
            if (result is LoadableResult.Loading) {
                loadableResultDialog.showLoading()
            } else if (result is LoadableResult.Success) {
                loadableResultDialog.hide()
                showInfoSnackbar(getString(R.string.data_updated))
            } else if (result is LoadableResult.Error) {
                loadableResultDialog.hide()
                showParsedErrorSnackbar(result.trace)
            }
        }
    }

    /**
     * Sends the change type under fixed keys only when something changed. This runs in onDestroy,
     * so a teardown of only the view does not send it.
     */
    override fun onDestroy() {
        if (viewModel.changedType != EstimatesChangedType.NONE) {
            setFragmentResult(
                "ESTIMATE_CHANGED_REQUEST_KEY",
                bundleOf("ESTIMATE_CHANGED_KEY_VALUE" to viewModel.changedType)
            )
        }
        super.onDestroy()
    }

    /**
     * Detaching before the view goes and dropping the reference keeps a new view from reusing a
     * mediator bound to the old tabs and pager.
     */
    override fun onDestroyView() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroyView()
    }

    override fun getEstimateState(): Estimate = viewModel.currentEstimate()

    /**
     * Delegates to the plugin listener, so it throws if called before initPlugins has assigned it.
     */
    override fun showStageOrItem(estimateStageOrItem: EstimateStageOrItem) {
        onTordeTecOperationsClickListener.onStageClick(estimateStageOrItem)
    }

    /**
     * Items without a code are ignored; the code must be an integer string, because toInt throws
     * NumberFormatException otherwise.
     */
    override fun showItemDetails(estimateItem: EstimateItem) {
        estimateItem.code?.let { code ->
            viewModel.navigate(viewModel.outDestinations.productCard(code.toInt()))
        }
    }

    /**
     * Removal is routed by type: products and aggregations go through the plugin listener, while
     * BRO_PRODUCT and both service kinds go straight to the view model, and stages are not removed
     * here. A product or job deletion is then tracked.
     */
    override fun deleteItem(estimateItem: EstimateItem) {
        when (estimateItem.type) {
            EstimateItemType.PRODUCT, EstimateItemType.PRODUCT_AGGREGATION -> {
                onTordeTecOperationsClickListener.onItemClick(estimateItem)
            }
            EstimateItemType.BRO_PRODUCT, EstimateItemType.SERVICE, EstimateItemType.BRO_SERVICE -> {
                viewModel.removeEstimateItem(args.id, estimateItem)
            }
            else -> {}
        }
        // The when has no else, so it covers every EstimateItemType. Stages and product items
        // without a code return before tracking; for example, a BRO_PRODUCT without a code is
        // removed but not tracked.
        val fbAmEvent: BaseFireBaseAndAppMetricaEvent = when (estimateItem.type) {
            EstimateItemType.STAGE -> return
            EstimateItemType.PRODUCT, EstimateItemType.PRODUCT_AGGREGATION, EstimateItemType.BRO_PRODUCT -> {
                val productCode = estimateItem.code ?: return
                FbAmEstimateDeleteProductEvent(
                    viewModel.currentEstimate().id,
                    estimateItem.title,
                    productCode
                )
            }
            EstimateItemType.SERVICE, EstimateItemType.BRO_SERVICE -> {
                FbAmEstimateDeleteJobEvent(
                    viewModel.currentEstimate().id,
                    estimateItem.title
                )
            }
        }
        analyticsManager.trackEvent(fbAmEvent)
    }

    /**
     * The whole list is handled by the type of its first item; an empty list or a list starting
     * with a product or stage does nothing.
     */
    override fun deleteItems(estimateItems: List<EstimateItem>) {
        when (estimateItems.firstOrNull()?.type) {
            EstimateItemType.BRO_PRODUCT, EstimateItemType.SERVICE, EstimateItemType.BRO_SERVICE -> {
                viewModel.removeEstimateItems(args.id, estimateItems)
            }
            else -> {}
        }
    }

    override fun showRecommendedReplacements(estimateItem: EstimateItem) {
        estimateItem.code?.let { code ->
            viewModel.navigate(viewModel.directions.recommendedReplacements(code, args.id))
        }
    }

    override fun showProductInfo(itemEstimateProductInfo: ItemEstimateProductInfo) {
        viewModel.onChangeProductQuantityClick(itemEstimateProductInfo)
    }

    override fun getProductsState(): OnTordeTecOperationsClickListener {
        return onTordeTecOperationsClickListener
    }

    override fun getEstimateId(): Long {
        return args.id
    }

    /**
     * Child pages register their own item-state helpers, which are added alongside the one
     * installed in initPlugins.
     */
    override fun onProductSelected(itemEstimateProductInfoStatesHelper: ProductInfoListener) {
        tordeTecOperationsPlugin.addItemStatesHelper(itemEstimateProductInfoStatesHelper)
    }

    /**
     * The empty-state action stores the current estimate in selectedEstimateStore before
     * navigating to the catalog for its id.
     */
    private fun setupEmptyState() {
        with(binding.emptyView) {
            setEmptyTitle(R.string.estimate_empty_title)
            setEmptyComment(R.string.estimate_empty_comment)
            setEmptyButtonAction(R.string.estimate_empty_action) {
                with(viewModel) {
                    selectedEstimateStore.mutableLiveData.value = currentEstimate()
                    navigate(outDestinations.catalog(currentEstimate().id))
                }
            }
        }
    }

    /**
     * Reads the action with the typed getSerializable on API 33 and above, and with a cast below
     * that. A missing key or a value of another type gives null and no action.
     */
    private fun initActionsFullOnEstimateResultListener() {
        setFragmentResultListener("ACTIONS_FULL_ON_ESTIMATE_REQUEST_KEY") { _, bundle ->
            val action = if (bundle.containsKey("ACTIONS_FULL_ON_ESTIMATE_KEY_ACTION")) {
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("ACTIONS_FULL_ON_ESTIMATE_KEY_ACTION", ActionFullOnEstimate::class.java)
                } else {
                    bundle.getSerializable("ACTIONS_FULL_ON_ESTIMATE_KEY_ACTION") as? ActionFullOnEstimate
                }
            } else {
                null
            }
            when (action) {
                ActionFullOnEstimate.ADD_TO_CART -> viewModel.handleAddToCartClick()
                // Rename and copy are posted as later main-thread messages, so they run after this
                // result callback returns.
                ActionFullOnEstimate.RENAME -> Handler(Looper.getMainLooper()).post(EstimateRenameRunnable(this))
                ActionFullOnEstimate.CREATE_COPY -> Handler(Looper.getMainLooper()).post(EstimateCopyRunnable(this))
                // Every share is tracked, but navigation goes through shareActionPlugin.runOnce
                // and happens only when the estimate has a shareLink.
                ActionFullOnEstimate.SHARE -> {
                    analyticsManager.trackEvent(FbAmEstimateCardShareEvent(viewModel.currentEstimate().id))
                    shareActionPlugin.runOnce {
                        with(viewModel) {
                            currentEstimate().shareLink?.let { url ->
                                navigate(directions.share(url))
                            }
                        }
                    }
                }
                // Every download is tracked, then either starts directly or asks for permission
                // first; see the dismissEvent and refreshEvent observers.
                ActionFullOnEstimate.DOWNLOAD_AS_XLS -> {
                    analyticsManager.trackEvent(FbAmEstimateCardDownloadEvent(viewModel.currentEstimate().id))
                    with(viewModel) {
                        if (isPermissionGranted) {
                            dismissEvent.value = Unit
                        } else {
                            refreshEvent.value = Unit
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * RENAME and CREATE_COPY pass the current estimate id and the new title to the operations
     * listener; other modes are ignored.
     */
    private fun initCreateEstimateTitleResultListener() {
        CreateEstimateTitleDialogFragment.setupFragmentResultListener(this) { mode, _, newTitle ->
            when (mode) {
                CreateEstimateTitleMode.RENAME ->
                    onEstimateOperationsClickListener.openEstimate(viewModel.currentEstimate().id, newTitle)
                CreateEstimateTitleMode.CREATE_COPY ->
                    onEstimateOperationsClickListener.copyEstimate(viewModel.currentEstimate().id, newTitle)
                else -> {}
            }
        }
    }

    /**
     * The quantity is forwarded only when it differs from the selected item's current quantity,
     * and the selection is cleared either way. With no selection the result is dropped, and a
     * missing key reads as 0.0 through getDouble.
     */
    private fun initChangeProductQuantityResultListener() {
        setFragmentResultListener("change_product_quantity_request_key") { _, bundle ->
            val quantity = bundle.getDouble("change_product_quantity_request_result")
            viewModel.selectedItemInfo?.let { info ->
                if (info.qtyInEstimate != quantity) {
                    onTordeTecOperationsClickListener.onQuantityChanged(info, quantity)
                }
                viewModel.selectedItemInfo = null
            }
        }
    }

    /**
     * Returns null without a view or without an adapter; otherwise it maps the page at the pager's
     * current position to an analytics screen name.
     */
    private fun getCurrentScreenName(): FbAmAnalyticScreenName? =
        view?.let {
            val position = binding.pager.currentItem
            (binding.pager.adapter as? PagesAdapter)?.let { adapter ->
                adapter.pages[position].toAnalyticsScreenName()
            }
        }

    /**
     * The subtitle joins date and count with a bullet, or shows whichever one exists. Example:
     * created 0 with 3 products shows only the plural positions text, while created 0 with 0
     * products hides the subtitle.
     */
    @SuppressLint("SetTextI18n")
    private fun bindHeader(productsCount: Long, createdDate: Long, title: String) {
        binding.apply {
            titleText.text = title

            val formattedDate: String? = if (createdDate > 0L) {
                root.context.getString(
                    R.string.estimate_date,
                    dateFormatter.formatFullDate(createdDate.toLocalDate())
                )
            } else {
                null
            }

            val productsCountInt = productsCount.toInt()
            val formattedPositions = if (productsCount > 0L) resources.getQuantityString(
                R.plurals.estimate_positions, productsCountInt, productsCountInt
            ) else null

            if (!formattedDate.isNullOrBlank() && !formattedPositions.isNullOrBlank()) {
                subtitleText.show()
                subtitleText.text = "$formattedDate  \u2022  $formattedPositions"
            } else if (!formattedDate.isNullOrBlank()) {
                subtitleText.show()
                subtitleText.text = formattedDate
            } else if (productsCount > 0L) {
                subtitleText.show()
                subtitleText.text = formattedPositions
            } else {
                subtitleText.hide()
            }
        }
    }

    // Measures the footer once the bottom navigation is laid out and pads the pages so that content stays above it
    private fun updateFooterPadding(forceUpdate: Boolean) = with(binding) {
        // The cached height is reused unless forced or not yet measured. Otherwise measurement
        // waits until the bottom navigation and then the footer are about to draw, checking view
        // each time, because the view can be destroyed in between.
        if (footerHeight != 0 && !forceUpdate) {
            applyFooterPadding(footerHeight)
        } else {
            // Without a host or a bottom navigation view nothing is measured, and the padding
            // stays as it was.
            host?.getBottomNavigationView()?.doOnPreDraw {
                if (view != null) {
                    footer.doOnPreDraw { footer ->
                        if (view != null) {
                            // measure(0, 0) passes UNSPECIFIED specs, giving the footer's wanted
                            // height. Example: a measured 120 px, an 8 px bottom margin and a
                            // padding16 of 32 px give a footerHeight of 160.
                            footer.measure(0, 0)
                            val footerFullHeight = footer.measuredHeight +
                                ((footer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                            footerHeight = padding16 + footerFullHeight
                            applyFooterPadding(footerHeight)
                        }
                    }
                }
            }
        }
    }

    /**
     * The padding is stored on the adapter so that pages created later pick it up. It is also
     * pushed to the EstimateView children that already exist.
     */
    private fun applyFooterPadding(bottomPadding: Int) {
        (binding.pager.adapter as? PagesAdapter)?.bottomPadding = bottomPadding
        childFragmentManager.fragments.forEach {
            if (it is EstimateView)
                it.selectPage(bottomPadding)
        }
    }

    /**
     * Tells children which type changed, then re-measures the footer when the matching section is
     * now empty. PRODUCT and PRODUCT_AGGREGATION also update the change time, and other types only
     * notify the children.
     */
    private fun onItemTypeChanged(type: EstimateItemType) {
        childFragmentManager.fragments.forEach {
            if (it is EstimateView) {
                it.selectItemType(type)
            }
        }
        when (type) {
            EstimateItemType.PRODUCT, EstimateItemType.PRODUCT_AGGREGATION -> {
                viewModel.updateChangesTime()
                if (viewModel.currentEstimate().countProducts == 0L) {
                    updateFooterPadding(forceUpdate = true)
                }
            }
            EstimateItemType.SERVICE -> {
                if (viewModel.currentEstimate().countServices == 0L) {
                    updateFooterPadding(forceUpdate = true)
                }
            }
            else -> {}
        }
    }
}
