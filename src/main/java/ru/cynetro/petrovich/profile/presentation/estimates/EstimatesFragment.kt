/*
 * Shows the user's paged list of estimates and routes create, copy, rename and delete actions
 * through an estimate-operations plugin. Paging data from EstimatesViewModel goes into
 * EstimatesPagingAdapter. The adapter's load states go back into the view model's refresh result,
 * and the refresh result drives the state flipper and the swipe-refresh spinner. Dialog and
 * child-screen results arrive through fragment-result keys and become plugin calls or list
 * reloads. The plugin's callbacks must be registered in initPlugins before any dialog result calls
 * them. Any change recorded in the view model is reported to the previous screen when this
 * fragment is destroyed.
 */
package ru.cynetro.petrovich.profile.presentation.estimates

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import app.estimate.create.CreateCopyTitleRunnable
import app.estimate.create.CreateEstimateTitleDirections
import app.estimate.create.EstimateDialogDirections
import app.estimate.create.EstimateFragmentDirections
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import app.estimate.create.RenameEstimateRunnable
import app.estimate.create.ScrollToPreviousRunnable
import paging.loadstate.PagingLoadStateAdapter
import paging.loadstate.submitEmptyData
import operations.EstimateOperationsListener
import app.plugin.EstimateOperationsPlugin2
import util.result.Result2
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.addSpacing
import app.ui.extensions.setOnRefreshAction
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.createLoadingDialog
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.showInfoSnackbarDefaults
import ru.cynetro.petrovich.estimatescore.data.model.CreateEstimateOrigin
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import ru.cynetro.petrovich.estimatescore.pluginframework.EstimateOperationsPlugin
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleDialogFragment
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleMode
import ru.cynetro.petrovich.estimatescore.presentation.estimateoperations.EstimateOperation
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.databinding.FragmentEstimatesBinding
import ru.cynetro.petrovich.profile.presentation.estimates.actionsonestimate.ActionOnEstimate
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

/**
 * The view model comes from appViewModels, so its refresh, paging and changedType state is held
 * there rather than in this fragment.
 */
class EstimatesFragment : BaseFragment(R.layout.fragment_estimates) {

    /**
     * The binding is only usable while the fragment's view exists, which is why the pages-updated
     * listener checks view before touching it.
     */
    private val binding by viewBinding(FragmentEstimatesBinding::bind)

    @Inject
    lateinit var estimatesAdapter: EstimatesPagingAdapter

    val viewModel: EstimatesViewModel by appViewModels()

    /**
     * The dialog is created lazily, on the first operation result, and handleResult drives it for
     * every later result.
     */
    private val progressDialog by lazy { createLoadingDialog() }

    private val firstLoad = true

    /**
     * This field is assigned only through setListener in initPlugins. A dialog result that arrives
     * before then would throw UninitializedPropertyAccessException.
     */
    private lateinit var onEstimateOperationsClickListener: EstimateOperationsListener

    override fun getAnalyticsScreenName() = FbAmAnalyticScreenName.ESTIMATE_LIST

    /**
     * firstLoad is a val set to true, so this always reports true.
     */
    override fun hasVisibleParent(): Boolean = firstLoad

    /**
     * This requests a refresh using refreshEstimates' default argument, unlike the swipe gesture,
     * which passes false.
     */
    override fun injectDependencies() {
        viewModel.refreshEstimates()
    }

    /**
     * The anonymous adapter hands the view model to the plugin as its operations provider. It also
     * captures the callbacks the plugin gives back.
     */
    override fun initPlugins() {
        super.initPlugins()
        addPlugin(
            EstimateOperationsPlugin(
                this,
                viewModelFactory,
                object : EstimateOperationsPlugin2 {
                    override fun getOperations() = viewModel
                    override fun setListener(onEstimateOperationsClickListener: EstimateOperationsPlugin.EstimateOperationsCallbacks) {
                        this@EstimatesFragment.onEstimateOperationsClickListener = onEstimateOperationsClickListener
                    }

                }
            )
        )
    }

    /**
     * Three streams are observed here: navigation commands, paging data, refresh results and
     * operation results each feed a separate handler below.
     */
    override fun bindViewModel() {
        observeNavigationCommands(viewModel)

        observeLiveData(viewModel.pagingData) {
            // submitData is tied to the fragment lifecycle, so a newer submission cancels the one
            // still collecting.
            estimatesAdapter.submitData(lifecycle, it)
        }

        // During a forced reload, only a Partial result reaches the flipper and clears
        // forceReload; other results are ignored until then.
        observeLiveData(viewModel.refreshResult) { refreshResult ->
            if (viewModel.forceReload) {
                if (refreshResult is Result2.Partial) {
                    binding.stateFlipper.setStateFromResult(refreshResult)
                    viewModel.forceReload = false
                }
            } else {
                // In a normal refresh, the flipper takes the result when it is loading or showing
                // an error, when the result failed or has more pages, or when the list is empty.
                // Otherwise only the spinner is stopped on Success. Example: flipper in CONTENT, a
                // Success result and 5 items in the adapter make every flip condition false, so
                // only isRefreshing becomes false.
                val refreshListLoading = binding.stateFlipper.state == StateViewFlipper.State.LOADING
                val refreshListFlipped = refreshListLoading ||
                    refreshResult is Result2.Failure ||
                    binding.stateFlipper.state == StateViewFlipper.State.ERROR ||
                    (refreshResult is Result2.Partial && refreshResult.hasMore)

                if (refreshResult is Result2.Failure || refreshListFlipped || estimatesAdapter.itemCount == 0) {
                    binding.stateFlipper.setStateFromResult(refreshResult, binding.swipeRefreshLayout)
                } else if (refreshResult is Result2.Success || refreshResult is Result2.Failure) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        }

        // The progress dialog sees every result. List changes happen only on Success, and the !!
        // on data throws if a Success carries null.
        observeLiveData(viewModel.operationResult) { result ->
            progressDialog.handleResult(result)
            if (result is Result2.Success) {
                with(result.data!!) {
                    when (this.operation) {
                        // The order matters here. The loading state is set first so the flipper
                        // shows loading, not empty, while the adapter is cleared. The old pages are
                        // dropped before the view model is told: its new pages may arrive at once,
                        // and a later empty submission would replace them. The list is scrolled to the top.
                        EstimateOperation.CREATE -> {
                            showInfoSnackbarDefaults(getString(R.string.estimate_create_success))
                            binding.stateFlipper.setStateFromResult(Result2.loading(Unit))
                            estimatesAdapter.submitEmptyData(lifecycle)
                            viewModel.handleOperationResult(this)
                            binding.recycler.scrollToPosition(0)
                        }
                        // A copy reloads the list the same way as a create, but shows no snackbar
                        // and keeps the scroll position.
                        EstimateOperation.CREATE_COPY -> {
                            binding.stateFlipper.setStateFromResult(Result2.loading(Unit))
                            estimatesAdapter.submitEmptyData(lifecycle)
                            viewModel.handleOperationResult(this)
                        }
                        // A rename leaves the current pages and flipper untouched; only the view
                        // model is told.
                        EstimateOperation.RENAME -> {
                            viewModel.handleOperationResult(this)
                        }
                        // A removal clears the list and shows loading before the view model
                        // reloads, without scrolling.
                        EstimateOperation.REMOVE -> {
                            showInfoSnackbarDefaults(getString(R.string.estimate_remove_success))
                            binding.stateFlipper.setStateFromResult(Result2.loading(Unit))
                            estimatesAdapter.submitEmptyData(lifecycle)
                            viewModel.handleOperationResult(this)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The recorded change is published only when it is not NONE, and before super.onDestroy, so
     * the listener on the previous screen receives it.
     */
    override fun onDestroy() {
        if (viewModel.changedType != EstimatesChangedType.NONE) {
            setFragmentResult(
                "ESTIMATES_CHANGED_REQUEST_KEY",
                bundleOf(
                    "ESTIMATES_CHANGED_KEY_VALUE" to viewModel.changedType
                )
            )
        }
        super.onDestroy()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.fitTopInsetsWithPadding()

        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        // Retry from the error state uses the default refresh, while pull-to-refresh passes false.
        binding.stateFlipper.setRetryMethod {
            viewModel.refreshEstimates()
        }
        binding.swipeRefreshLayout.setOnRefreshAction {
            viewModel.refreshEstimates(false)
        }

        binding.emptyViewEstimates.setEmptyTitle(R.string.estimate_list_empty_view_title)
        binding.emptyViewEstimates.setEmptyComment(R.string.estimate_list_empty_view_description)
        binding.emptyViewEstimates.setEmptyButtonAction(R.string.estimate_list_empty_view_button) {
            viewModel.navigate(CreateEstimateTitleDirections.actionEstimatesFragmentToProfileCreateEstimateTitleDialogFragment(CreateEstimateTitleMode.CREATE, 0L, null))
        }

        // Adapter load states are written back into mutableRefreshResult, together with the view
        // model's resetPaging flag. That value is what the refreshResult observer in bindViewModel
        // reacts to.
        estimatesAdapter.addLoadStateListener {
            with(BaseViewModel) { viewModel.mutableRefreshResult.applyLoadState(it, viewModel.resetPaging) }
        }
        // Switches between the list and the empty view after each page update. This is skipped
        // during a forced reload, so the interim empty submission does not flash the empty view,
        // and skipped when the view is already gone.
        estimatesAdapter.addOnPagesUpdatedListener {
            if (!viewModel.forceReload && view != null) {
                val isEmpty = estimatesAdapter.itemCount == 0
                binding.swipeRefreshLayout.isVisible = !isEmpty
                binding.emptyViewEstimates.isVisible = isEmpty
            }
        }

        // Opens the estimate with needUpdateEstimates false. created is multiplied by 1000 before
        // it is passed, so 5 becomes 5000.
        estimatesAdapter.onItemClick = {
            val action = EstimateFragmentDirections(id = it.id, countProducts = it.countProducts, created = 1000 * it.created, title = it.title, needUpdateEstimates = false)
            viewModel.navigate(NavigationCommand.DirectionsCommand(action, null))
        }
        estimatesAdapter.onMoreClick = {
            val action = EstimateDialogDirections(it)
            viewModel.navigate(NavigationCommand.DirectionsCommand(action, null))
        }

        // Removing the item animator means list changes are applied without animation.
        binding.recycler.itemAnimator = null
        // The footer's retry calls the adapter's own retry. Its second callback posts
        // ScrollToPreviousRunnable so that it runs after the current layout pass.
        binding.recycler.adapter = estimatesAdapter.withLoadStateFooter(
            PagingLoadStateAdapter(estimatesAdapter::retry)
            {
                binding.recycler.post(ScrollToPreviousRunnable(binding, this))
            }
        )
        binding.recycler.addSpacing(R.dimen.half_grid)

        // Same navigation as the empty-view button: CREATE mode, estimate id 0L and no title.
        binding.button.setOnClickListener {
            viewModel.navigate(CreateEstimateTitleDirections.actionEstimatesFragmentToProfileCreateEstimateTitleDialogFragment(CreateEstimateTitleMode.CREATE, 0L, null))
        }

        // The title dialog's mode selects the plugin call. CREATE starts a new estimate with an
        // empty product list, tagged with this screen's analytics name. CREATE_COPY and RENAME
        // pass the dialog's estimateId and newTitle along.
        CreateEstimateTitleDialogFragment.setupFragmentResultListener(this) { mode, estimateId, newTitle ->
            when (mode) {
                CreateEstimateTitleMode.CREATE ->
                    onEstimateOperationsClickListener.createEstimate(
                        newTitle,
                        emptyList(),
                        CreateEstimateOrigin.CREATE,
                        FbAmAnalyticScreenName.ESTIMATE_LIST
                    )
                CreateEstimateTitleMode.CREATE_COPY ->
                    onEstimateOperationsClickListener.copyEstimate(estimateId, newTitle)
                CreateEstimateTitleMode.RENAME ->
                    onEstimateOperationsClickListener.openEstimate(estimateId, newTitle)
            }
        }
        // On API 33 and up, the typed getters are used. Older versions cast the value with as?, so
        // a missing key or a value of the wrong type becomes null and the result is dropped.
        setFragmentResultListener("ACTIONS_ON_ESTIMATE_REQUEST_KEY") { _, bundle ->
            val item = if (bundle.containsKey("ACTIONS_ON_ESTIMATE_KEY_ITEM")) {
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("ACTIONS_ON_ESTIMATE_KEY_ITEM", ListedEstimate::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("ACTIONS_ON_ESTIMATE_KEY_ITEM") as? ListedEstimate
                }
            } else {
                null
            }
            if (item != null) {
                val action = if (bundle.containsKey("ACTIONS_ON_ESTIMATE_KEY_ACTION")) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getSerializable("ACTIONS_ON_ESTIMATE_KEY_ACTION", ActionOnEstimate::class.java)
                    } else {
                        bundle.getSerializable("ACTIONS_ON_ESTIMATE_KEY_ACTION") as? ActionOnEstimate
                    }
                } else {
                    null
                }
                if (action != null) {
                    when (action) {
                        // Copy and rename are posted to the main looper, so their runnables run as
                        // a later message rather than inside this result callback.
                        ActionOnEstimate.CREATE_COPY ->
                            Handler(Looper.getMainLooper()).post(CreateCopyTitleRunnable(this, item))
                        // DELETE hands the selected item to showEstimate on the plugin callbacks.
                        ActionOnEstimate.DELETE ->
                            onEstimateOperationsClickListener.showEstimate(item)
                        ActionOnEstimate.RENAME ->
                            Handler(Looper.getMainLooper()).post(RenameEstimateRunnable(this, item))
                    }
                }
            }
        }
        // Change reports from a child screen reload the list. NONE does nothing, ONLY_ONE reloads
        // in place, and FULL also scrolls back to the top.
        setFragmentResultListener("ESTIMATE_CHANGED_REQUEST_KEY") { _, bundle ->
            val changedType = if (bundle.containsKey("ESTIMATE_CHANGED_KEY_VALUE")) {
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("ESTIMATE_CHANGED_KEY_VALUE", EstimatesChangedType::class.java)
                } else {
                    bundle.getSerializable("ESTIMATE_CHANGED_KEY_VALUE") as? EstimatesChangedType
                }
            } else {
                null
            }
            if (changedType != null) {
                when (changedType) {
                    EstimatesChangedType.NONE -> {}
                    EstimatesChangedType.ONLY_ONE -> {
                        // As in the operation handler, the loading state and empty submission come
                        // before the view model call, so its new pages are not overwritten.
                        binding.stateFlipper.setStateFromResult(Result2.loading(Unit))
                        estimatesAdapter.submitEmptyData(lifecycle)
                        viewModel.handleChangedType(changedType)
                    }
                    EstimatesChangedType.FULL -> {
                        binding.stateFlipper.setStateFromResult(Result2.loading(Unit))
                        estimatesAdapter.submitEmptyData(lifecycle)
                        viewModel.handleChangedType(changedType)
                        binding.recycler.scrollToPosition(0)
                    }
                }
            }
        }
    }

}
