/*
 * Shows the list of subdivisions in a RecyclerView, with a support-phone header above it and a
 * toolbar filter button that carries a badge with the applied-filter count. Loading, the list,
 * filters and saved scroll state come from a navigation-scoped shared view model. Location
 * permission, the phone and navigation come from the fragment's own view model. A permission
 * result asks the shared model to calculate distances. The scroll position is saved into the
 * shared model when the view is destroyed and restored once when the view is rebuilt.
 */
package ru.cynetro.petrovich.service.presentation.services.subdivisions.list

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import decoration.SubdivisionItemDecoration
import app.ui.extensions.addDrawableDivider
import app.ui.extensions.setDebouncedClickListener
import javax.inject.Inject
import util.result.Result2 as LoadableResult
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.TorlaNor
import ru.cynetro.petrovich.commoncore.utils.permissions.LocationPermissionsHelper
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.navigationScopedViewModels
import subdivisionlist.SubdivisionListViewModel
import ru.cynetro.petrovich.commonui.extensions.fitVerticalInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.service.R
import ru.cynetro.petrovich.service.databinding.FragmentSubdivisionListBinding
import ru.cynetro.petrovich.service.databinding.LayoutMenuFilterBinding
import ru.cynetro.petrovich.service.presentation.services.subdivisions.SubdivisionsSharedViewModel
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

class SubdivisionListFragment : BaseFragment(R.layout.fragment_subdivision_list) {
    private val sharedViewModel: SubdivisionsSharedViewModel by navigationScopedViewModels(R.id.nav_subdivision)
    private val viewModel: SubdivisionListViewModel by appViewModels()
    private val binding: FragmentSubdivisionListBinding by viewBinding(FragmentSubdivisionListBinding::bind)

    @Inject
    lateinit var subdivisionsAdapter: SubdivisionsListAdapter

    @Inject
    lateinit var supportPhoneAdapter: SupportPhoneAdapter

    @Inject
    lateinit var locationPermissionHelper: LocationPermissionsHelper

    private val layoutViewTypes = listOf(R.layout.item_subdivision_card_loading)

    private var permissionRequested = false

    override fun injectDependencies() {
        // Both view models start their loads from this hook, so data is requested before any views
        // are bound.
        sharedViewModel.loadSubdivisions()
        viewModel.init()
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.SHOPS_LIST

    override fun initPlugins() {
        super.initPlugins()
        // The two callbacks do the same thing: either way the permission flow ends by telling the
        // view model, then passes the granted flag on for distance calculation.
        locationPermissionHelper.init(
            this,
            { isGranted, _ ->
                viewModel.onLocationPermissionResult()
                sharedViewModel.requestDistanceCalculation(isGranted)
            },
            { isGranted, _ ->
                viewModel.onLocationPermissionResult()
                sharedViewModel.requestDistanceCalculation(isGranted)
            }
        )
        // The helper is registered as a lifecycle observer so that it follows this fragment's
        // lifecycle.
        lifecycle.addObserver(locationPermissionHelper)
    }

    override fun bindViewModel() {
        viewModel.observeNavigationCommands()
        with(sharedViewModel) {
            observeLiveData(dataLoadEventsLive) { event ->
                binding.flipper.setStateFromResult(event)
                // The filter button only shows after a Success event, so an error or loading state
                // hides it again.
                setFilterVisible(event is LoadableResult.Success)
            }
            observeLiveData(subdivisionsLive) {
                subdivisionsAdapter.submitList(it)
            }
            observeLiveData(filtersLive) {
                // The badge shows only applied filters. With three filters of which two are
                // applied, it shows "2"; with none applied it is hidden.
                val appliedFiltersCount = it.filter { it.isApplied }.count()
                binding.toolbar.menu.findItem(R.id.actionFilter).actionView?.let { actionView ->
                    LayoutMenuFilterBinding.bind(actionView).textViewCountBadge.apply {
                        visibility = if (appliedFiltersCount > 0) View.VISIBLE else View.GONE
                        text = appliedFiltersCount.toString()
                    }
                }
            }
        }
        with(viewModel) {
            observeLiveData(requestLocationPermissionCommandLive) {
                with(locationPermissionHelper) {
                    permissionRequester.launch(permissions)
                }
            }
            observeLiveData(goToAppSettingsCommandLive) {
                locationPermissionHelper.openAppSettings()
            }
            observeLiveData(supportPhoneLive) {
                if (it is LoadableResult.Success) {
                    // Non-success results are ignored, so the last phone that loaded stays. The
                    // adapter holds the phone as a plain property, so it has to be told to redraw.
                    supportPhoneAdapter.phone = it.value
                    supportPhoneAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Resetting the flag lets onResume ask for permission again when the view is recreated.
        permissionRequested = false
        with(sharedViewModel) {
            // This runs before super.onDestroyView, while the binding still points at the live
            // view.
            listState = binding.recyclerView.layoutManager?.onSaveInstanceState()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Asks only once per view lifetime. Without the guard, each return from the permission
        // dialog or app settings would trigger onResume and request the permission again.
        if (!permissionRequested) {
            viewModel.requestLocationPermission()
            permissionRequested = true
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding.root) {
            this.fitVerticalInsetsWithPadding()
        }
        with(binding.toolbar) {
            // The filter button stays hidden until the first successful load shows it.
            setFilterVisible(false)
            setNavigationOnClickListener { viewModel.navigateBack() }
            menu.findItem(R.id.actionFilter).actionView?.let { actionView ->
                LayoutMenuFilterBinding.bind(actionView).root.setClickListener {
                    // Tapping the button needs data that is already loaded. If it is not there,
                    // error throws an IllegalStateException.
                    val subdivisionsData = sharedViewModel.cachedData ?: error("SubdivisionsData is null!")
                    viewModel.onFilterClicked(subdivisionsData, sharedViewModel.filtersLive.value)
                }
            }
            menu.findItem(R.id.actionClose).setDebouncedClickListener { viewModel.navigateBack() }
        }
        binding.flipper.setRetryMethod {
            // A retry repeats both loads that the fragment ran first.
            viewModel.init()
            sharedViewModel.loadSubdivisions()
        }
        with(binding.recyclerView) {
            // With view types not isolated, the child adapters share view type ids, so the same
            // layout gives the same type in both.
            val configuration = ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .build()
            supportPhoneAdapter.apply {
                onPhoneClicked = viewModel::onPhoneClicked
                // Under ConcatAdapter, a child set to PREVENT blocks the automatic restoration of
                // the combined adapter. The scroll position is restored by hand from listState
                // below.
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
            }
            subdivisionsAdapter.apply {
                onPhoneClicked = viewModel::onPhoneClicked
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
            adapter = ConcatAdapter(configuration, supportPhoneAdapter, subdivisionsAdapter)
            addDrawableDivider(viewTypes = layoutViewTypes)
            addItemDecoration(SubdivisionItemDecoration(context.resources.getDimensionPixelSize(R.dimen.item_subdivision_card_margin_top)))
            // A local copy lets the compiler smart-cast the mutable layoutManager property past
            // the null check.
            val layoutManager = layoutManager
            if (layoutManager != null) {
                // The saved list state is restored once and then cleared
                layoutManager.onRestoreInstanceState(sharedViewModel.run {
                    // also returns the saved value before listState is set to null, so the restore
                    // still gets the old state.
                    listState.also {
                        listState = null
                    }
                })
            }
        }

        setBackPressCallback { viewModel.navigateBack(R.id.subdivisionListFragment, true) }

        setFragmentResultListener("SUBDIVISION_FILTERS_REQUEST_KEY") { _, bundle ->
            val appliedFilters = ArrayList<TorlaNor>()
            // A missing key or null array leaves the list empty. An empty list is still submitted,
            // and entries that are not TorlaNor are dropped.
            if (bundle.containsKey("ARG_SUBDIVISION_FILTERS_KEY")) {
                // From API 33 the typed overload is used. Older versions need the deprecated
                // untyped call.
                val args = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelableArray("ARG_SUBDIVISION_FILTERS_KEY", Parcelable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelableArray("ARG_SUBDIVISION_FILTERS_KEY")
                }.orEmpty()
                args.forEach { parcelable -> if (parcelable is TorlaNor) appliedFilters.add(parcelable) }
            }
            sharedViewModel.submitFilter(appliedFilters)
        }
    }

    private fun setFilterVisible(value: Boolean) {
        // The safe call on findItem means a missing menu item does nothing here, unlike the other
        // lookups of the same item.
        binding.toolbar.menu.findItem(R.id.actionFilter)?.actionView?.visibility = if (value) View.VISIBLE else View.GONE
    }
}
